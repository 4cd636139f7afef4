/*
 * A shared, stateless Action2 that calls showLinkedIn with the link on whichever AboutView it is
 * given. Taking the view as an argument lets one instance serve every view.
 */
package com.ixbetro.mblt.presenter;

import com.ixbetro.mblt.view.AboutView;

import rx.functions.Action2;

final class ShowLinkedInAction implements Action2<AboutView, String> {

    private static final ShowLinkedInAction INSTANCE = new ShowLinkedInAction();

    private ShowLinkedInAction() {
    }

    public static Action2<AboutView, String> getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(AboutView view, String link) {
        view.showLinkedIn(link);
    }

}
