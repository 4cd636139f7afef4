/*
 * Action0 bound to a PartnersPresenter; every call runs loadPartners, which is the same call
 * PartnersReloadAction makes.
 */
package com.ixbetro.mblt.presenter;

import rx.functions.Action0;

final class PartnersLoadAction implements Action0 {


    private final PartnersPresenter presenter;

    private PartnersLoadAction(PartnersPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action0 create(PartnersPresenter presenter) {
        return new PartnersLoadAction(presenter);
    }

    @Override
    public final void call() {
        this.presenter.loadPartners();
    }
}
