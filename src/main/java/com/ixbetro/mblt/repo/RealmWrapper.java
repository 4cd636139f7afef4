/*
 * Static Rx entry points for Realm reads and writes. Each one wraps a Func0 in Observable.defer,
 * so no Realm work happens until subscription.
 */
package com.ixbetro.mblt.repo;

import android.support.annotation.NonNull;

import io.realm.RealmObject;

import java.util.List;

import rx.Observable;

public final class RealmWrapper {

    private RealmWrapper() {
        // Throws to block instantiation, even through reflection.
        throw new IllegalStateException("Utility class no need to be instantiated!");
    }

    @NonNull
    public static <T extends RealmObject> Observable<T> readAll(@NonNull Class<T> clazz) {
        // The work runs on the subscribing thread at subscription time. Each new subscription
        // re-runs the query and emits fresh detached copies.
        return Observable.defer(ReadAllFunc.forClass(clazz));
    }

    @NonNull
    public static <T extends RealmObject> Observable<T> save(T object) {
        return Observable.defer(SaveFunc.forObject(object));
    }

    @NonNull
    public static <T extends RealmObject> Observable<T> saveAll(List<T> list) {
        return Observable.defer(SaveAllFunc.forList(list));
    }
}
