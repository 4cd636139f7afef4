/*
 * Splits the event list copied out of Realm into single emissions so SpeakersRepo can filter them
 * one at a time. It is a shared stateless instance, and an empty list emits nothing.
 */
package com.ixbetro.mblt.repo.speakers;

import com.ixbetro.mblt.model.Event;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

final class RealmEventListFlattener implements Func1<List<Event>, Observable<Event>> {
    private static final RealmEventListFlattener instance = new RealmEventListFlattener();

    private RealmEventListFlattener() {
        // keep default private constructor
    }

    public static Func1<List<Event>, Observable<Event>> getInstance() {
        return instance;
    }

    @Override
    public Observable<Event> call(List<Event> realmResults) {
        return Observable.from(realmResults);
    }
}
