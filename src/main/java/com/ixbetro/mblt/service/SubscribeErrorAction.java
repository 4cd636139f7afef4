/*
 * Shared error callback for BeaconScanner's hook calls; it casts the emitted object to Throwable
 * and logs it under the app-wide tag.
 */
package com.ixbetro.mblt.service;

import com.ixbetro.mblt.utils.Logger;

import rx.functions.Action1;

final class SubscribeErrorAction implements Action1 {

    private static final SubscribeErrorAction INSTANCE = new SubscribeErrorAction();

    private SubscribeErrorAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public final void call(Object error) {
        Logger.e((Throwable) error);
    }

}
