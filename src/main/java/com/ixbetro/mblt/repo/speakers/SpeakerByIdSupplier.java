/*
 * A deferred factory holding one speaker id. Each subscription runs a fresh Realm lookup through
 * SpeakersRepo.loadSpeakerFromRealm, so data saved after the chain was built is still seen.
 */
package com.ixbetro.mblt.repo.speakers;

import com.ixbetro.mblt.model.Speaker;

import rx.Observable;
import rx.functions.Func0;

final class SpeakerByIdSupplier implements Func0<Observable<Speaker>> {
    private final long speakerId;

    private SpeakerByIdSupplier(long speakerId) {
        this.speakerId = speakerId;
    }

    public static Func0<Observable<Speaker>> create(long speakerId) {
        return new SpeakerByIdSupplier(speakerId);
    }

    @Override
    public Observable<Speaker> call() {
        return SpeakersRepo.loadSpeakerFromRealm(speakerId);
    }
}
