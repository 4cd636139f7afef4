/*
 * Splits the speakers copied from Realm into single emissions. When nothing matches, the list is
 * empty and the stream completes without any speaker, so loadSpeakerById subscribers get an empty
 * stream.
 */
package com.ixbetro.mblt.repo.speakers;

import com.ixbetro.mblt.model.Speaker;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

final class RealmSpeakerListFlattener implements Func1<List<Speaker>, Observable<Speaker>> {
    private static final RealmSpeakerListFlattener instance = new RealmSpeakerListFlattener();

    private RealmSpeakerListFlattener() {
        // keep default private constructor
    }

    public static Func1<List<Speaker>, Observable<Speaker>> getInstance() {
        return instance;
    }

    @Override
    public Observable<Speaker> call(List<Speaker> realmResults) {
        return Observable.from(realmResults);
    }
}
