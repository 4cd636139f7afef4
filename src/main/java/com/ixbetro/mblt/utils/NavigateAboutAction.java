/*
 * Shared stateless Rx action: each call casts its argument to MainFlow and calls navigateToAbout,
 * so any other argument type throws ClassCastException.
 */
package com.ixbetro.mblt.utils;

import rx.functions.Action1;

final class NavigateAboutAction implements Action1 {
    private static final NavigateAboutAction INSTANCE = new NavigateAboutAction();

    private NavigateAboutAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public final void call(Object arg) {
        ((MainFlow) arg).navigateToAbout();
    }
}
