/*
 * Turns a downloaded organizer list into the stream that RealmWrapper.saveAll returns, so the save
 * can follow the network call inside a flatMap. It holds no state, so one shared instance serves
 * every caller.
 */
package com.ixbetro.mblt.repo.partners;

import com.ixbetro.mblt.model.Organizer;
import com.ixbetro.mblt.repo.RealmWrapper;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

final class OrganizerListSaver implements Func1<List<Organizer>, Observable<Organizer>> {
    private static final OrganizerListSaver instance = new OrganizerListSaver();

    private OrganizerListSaver() {
        // keep default private constructor
    }

    public static Func1<List<Organizer>, Observable<Organizer>> getInstance() {
        return instance;
    }

    @Override
    public Observable<Organizer> call(List<Organizer> partners) {
        return RealmWrapper.saveAll(partners);
    }
}
