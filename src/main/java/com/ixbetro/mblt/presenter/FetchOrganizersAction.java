/*
 * Defers AboutPresenter.fetchOrganizers behind an RxJava Action0, and each call() repeats the
 * fetch on the presenter captured by create.
 */
package com.ixbetro.mblt.presenter;

import rx.functions.Action0;

final class FetchOrganizersAction implements Action0 {

    private final AboutPresenter presenter;

    private FetchOrganizersAction(AboutPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action0 create(AboutPresenter presenter) {
        return new FetchOrganizersAction(presenter);
    }

    @Override
    public void call() {
        presenter.fetchOrganizers();
    }

}
