/*
 * Shared stateless Rx action: each call casts its argument to MainFlow and calls navigateToMap, so
 * any other argument type throws ClassCastException.
 */
package com.ixbetro.mblt.utils;

import rx.functions.Action1;

final class NavigateMapAction implements Action1 {
    private static final NavigateMapAction INSTANCE = new NavigateMapAction();

    private NavigateMapAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public final void call(Object arg) {
        ((MainFlow) arg).navigateToMap();
    }
}
