/*
 * Shared stateless Rx action: each call casts its argument to MainFlow and calls
 * navigateToSpeakers, so any other argument type throws ClassCastException.
 */
package com.ixbetro.mblt.utils;

import rx.functions.Action1;

final class NavigateSpeakersAction implements Action1 {
    private static final NavigateSpeakersAction INSTANCE = new NavigateSpeakersAction();

    private NavigateSpeakersAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public final void call(Object arg) {
        ((MainFlow) arg).navigateToSpeakers();
    }
}
