/*
 * Shared stateless Func1 that casts its input to List and returns Observable.from over it, which
 * emits the elements one by one; an empty list completes without emitting anything.
 */
package com.ixbetro.mblt.presenter;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

final class ListToObservableFunc implements Func1 {
    private static final ListToObservableFunc instance = new ListToObservableFunc();

    private ListToObservableFunc() {

    }

    public static Func1 get() {
        return instance;
    }

    @Override
    public final Object call(Object list) {
        return Observable.from(((List) list));
    }
}
