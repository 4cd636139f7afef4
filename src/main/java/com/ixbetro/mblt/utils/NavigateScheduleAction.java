/*
 * Shared stateless Rx action: each call casts its argument to MainFlow and calls
 * navigateToSchedule, so any other argument type throws ClassCastException.
 */
package com.ixbetro.mblt.utils;

import rx.functions.Action1;

final class NavigateScheduleAction implements Action1 {
    private static final NavigateScheduleAction INSTANCE = new NavigateScheduleAction();

    private NavigateScheduleAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public final void call(Object arg) {
        ((MainFlow) arg).navigateToSchedule();
    }
}
