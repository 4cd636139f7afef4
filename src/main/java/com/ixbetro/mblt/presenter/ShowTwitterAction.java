/*
 * A shared, stateless Action2 that calls showTwitter with the link on whichever AboutView it is
 * given. Taking the view as an argument lets one instance serve every view.
 */
package com.ixbetro.mblt.presenter;

import com.ixbetro.mblt.view.AboutView;

import rx.functions.Action2;

final class ShowTwitterAction implements Action2<AboutView, String> {

    private static final ShowTwitterAction INSTANCE = new ShowTwitterAction();

    private ShowTwitterAction() {
    }

    public static Action2<AboutView, String> getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(AboutView view, String link) {
        view.showTwitter(link);
    }

}
