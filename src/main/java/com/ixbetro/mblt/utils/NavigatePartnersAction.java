/*
 * Shared stateless Rx action: each call casts its argument to MainFlow and calls
 * navigateToPartners, so any other argument type throws ClassCastException.
 */
package com.ixbetro.mblt.utils;

import rx.functions.Action1;

final class NavigatePartnersAction implements Action1 {
    private static final NavigatePartnersAction INSTANCE = new NavigatePartnersAction();

    private NavigatePartnersAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public final void call(Object arg) {
        ((MainFlow) arg).navigateToPartners();
    }
}
