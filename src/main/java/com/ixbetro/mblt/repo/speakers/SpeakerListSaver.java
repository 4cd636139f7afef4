/*
 * Passes a downloaded speaker list to RealmWrapper.saveAll and returns its stream, so the save can
 * follow the network call inside a flatMap. It is stateless, so one shared instance is used.
 */
package com.ixbetro.mblt.repo.speakers;

import com.ixbetro.mblt.model.Speaker;
import com.ixbetro.mblt.repo.RealmWrapper;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

final class SpeakerListSaver implements Func1<List<Speaker>, Observable<Speaker>> {
    private static final SpeakerListSaver instance = new SpeakerListSaver();

    private SpeakerListSaver() {
        // keep default private constructor
    }

    public static Func1<List<Speaker>, Observable<Speaker>> getInstance() {
        return instance;
    }

    @Override
    public Observable<Speaker> call(List<Speaker> speakers) {
        return RealmWrapper.saveAll(speakers);
    }
}
