/*
 * Defers AboutPresenter.fetchSocialLinks behind an RxJava Action0, and each call() repeats the
 * fetch on the presenter captured by create.
 */
package com.ixbetro.mblt.presenter;

import rx.functions.Action0;

final class FetchSocialLinksAction implements Action0 {

    private final AboutPresenter presenter;

    private FetchSocialLinksAction(AboutPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action0 create(AboutPresenter presenter) {
        return new FetchSocialLinksAction(presenter);
    }

    @Override
    public void call() {
        presenter.fetchSocialLinks();
    }

}
