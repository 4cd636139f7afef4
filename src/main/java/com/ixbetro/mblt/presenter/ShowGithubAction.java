/*
 * A shared, stateless Action2 that calls showGithub with the link on whichever AboutView it is
 * given. Taking the view as an argument lets one instance serve every view.
 */
package com.ixbetro.mblt.presenter;

import com.ixbetro.mblt.view.AboutView;

import rx.functions.Action2;

final class ShowGithubAction implements Action2<AboutView, String> {

    private static final ShowGithubAction INSTANCE = new ShowGithubAction();

    private ShowGithubAction() {
    }

    public static Action2<AboutView, String> getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(AboutView view, String link) {
        view.showGithub(link);
    }

}
