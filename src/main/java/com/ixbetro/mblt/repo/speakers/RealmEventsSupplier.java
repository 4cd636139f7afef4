/*
 * A factory for Observable.defer that calls SpeakersRepo.loadAllEvents on each subscription. The
 * Realm read therefore happens at subscription time, on the subscribing thread, and not when the
 * chain is built.
 */
package com.ixbetro.mblt.repo.speakers;

import com.ixbetro.mblt.model.Event;

import java.util.List;

import rx.Observable;
import rx.functions.Func0;

final class RealmEventsSupplier implements Func0<Observable<List<Event>>> {
    private static final RealmEventsSupplier instance = new RealmEventsSupplier();

    private RealmEventsSupplier() {
        // keep default private constructor
    }

    public static Func0<Observable<List<Event>>> getInstance() {
        return instance;
    }

    @Override
    public Observable<List<Event>> call() {
        return SpeakersRepo.loadAllEvents();
    }
}
