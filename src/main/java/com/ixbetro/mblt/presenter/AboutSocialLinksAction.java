/*
 * Action0 bound to one AboutPresenter; each call runs that presenter's fetchSocialLinks, so the
 * fetch can be passed where only a no-argument callback is accepted.
 */
package com.ixbetro.mblt.presenter;

import rx.functions.Action0;

final class AboutSocialLinksAction implements Action0 {
    private final AboutPresenter presenter;

    private AboutSocialLinksAction(AboutPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action0 create(AboutPresenter presenter) {
        return new AboutSocialLinksAction(presenter);
    }

    @Override
    public final void call() {
        this.presenter.fetchSocialLinks();
    }
}
