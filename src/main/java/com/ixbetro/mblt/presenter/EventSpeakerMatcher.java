/*
 * A shared, stateless RxJava Func2 that casts its two untyped arguments to an Event and a List,
 * then returns SpeakerInfoPresenter.markFavorite's result for them.
 */
package com.ixbetro.mblt.presenter;

import com.ixbetro.mblt.model.Event;

import java.util.List;

import rx.functions.Func2;

final class EventSpeakerMatcher implements Func2 {

    private static final EventSpeakerMatcher INSTANCE = new EventSpeakerMatcher();

    private EventSpeakerMatcher() {
    }

    public static Func2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object event, Object events) {
        // If an argument has the wrong type, a ClassCastException is thrown here before
        // markFavorite runs.
        return SpeakerInfoPresenter.markFavorite((Event) event, (List) events);
    }

}
