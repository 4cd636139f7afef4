/*
 * A predicate bound to one speaker that keeps an event only if that speaker appears among the
 * event's speakers. The id comparison is done by SpeakersRepo.isSpeakerInEvent.
 */
package com.ixbetro.mblt.repo.speakers;

import com.ixbetro.mblt.model.Event;
import com.ixbetro.mblt.model.Speaker;

import rx.functions.Func1;

final class SpeakerEventFilter implements Func1<Event, Boolean> {
    private final Speaker speaker;

    private SpeakerEventFilter(Speaker speaker) {
        this.speaker = speaker;
    }

    public static Func1<Event, Boolean> create(Speaker speaker) {
        return new SpeakerEventFilter(speaker);
    }

    @Override
    public Boolean call(Event event) {
        return SpeakersRepo.isSpeakerInEvent(speaker, event);
    }
}
