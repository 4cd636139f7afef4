/*
 * Action0 bound to a PartnersPresenter whose call runs loadPartners; it behaves exactly like
 * PartnersLoadAction, and only the class differs.
 */
package com.ixbetro.mblt.presenter;

import rx.functions.Action0;

final class PartnersReloadAction implements Action0 {


    private final PartnersPresenter presenter;

    private PartnersReloadAction(PartnersPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action0 create(PartnersPresenter presenter) {
        return new PartnersReloadAction(presenter);
    }

    @Override
    public final void call() {
        this.presenter.loadPartners();
    }
}
