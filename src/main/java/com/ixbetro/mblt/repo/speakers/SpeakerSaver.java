/*
 * Saves a single downloaded speaker through RealmWrapper.save and returns that call's stream,
 * after the speaker-details request. It is stateless, so one shared instance serves all callers.
 */
package com.ixbetro.mblt.repo.speakers;

import com.ixbetro.mblt.model.Speaker;
import com.ixbetro.mblt.repo.RealmWrapper;

import rx.Observable;
import rx.functions.Func1;

final class SpeakerSaver implements Func1<Speaker, Observable<Speaker>> {
    private static final SpeakerSaver instance = new SpeakerSaver();

    private SpeakerSaver() {
        // keep default private constructor
    }

    public static Func1<Speaker, Observable<Speaker>> getInstance() {
        return instance;
    }

    @Override
    public Observable<Speaker> call(Speaker speaker) {
        return RealmWrapper.save(speaker);
    }
}
