/*
 * A single shared Action1 that passes every Throwable it receives to Logger.e and does nothing
 * else.
 */
package com.ixbetro.mblt.presenter;

import com.ixbetro.mblt.utils.Logger;

import rx.functions.Action1;

final class LogErrorAction implements Action1<Throwable> {

    /**
     * It holds no state, so this one instance can serve any number of streams.
     */
    private static final LogErrorAction INSTANCE = new LogErrorAction();

    private LogErrorAction() {
    }

    public static Action1<Throwable> getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Throwable throwable) {
        Logger.e(throwable);
    }

}
