/*
 * Shared success callback for hook calls from BeaconScanner; it casts the emitted value to Void
 * and hands it to BeaconScanner.logEddystoneFound.
 */
package com.ixbetro.mblt.service;

import rx.functions.Action1;

final class EddystoneFoundAction implements Action1 {

    private static final EddystoneFoundAction INSTANCE = new EddystoneFoundAction();

    private EddystoneFoundAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public final void call(Object result) {
        BeaconScanner.logEddystoneFound((Void) result);
    }

}
