/*
 * Splits a downloaded event list into one emission per event, keeping list order; an empty list
 * completes without emitting. It is stateless, so one shared instance is reused.
 */
package com.ixbetro.mblt.repo.speakers;

import com.ixbetro.mblt.model.Event;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

final class EventListFlattener implements Func1<List<Event>, Observable<Event>> {
    private static final EventListFlattener instance = new EventListFlattener();

    private EventListFlattener() {
        // keep default private constructor
    }

    public static Func1<List<Event>, Observable<Event>> getInstance() {
        return instance;
    }

    @Override
    public Observable<Event> call(List<Event> eventList) {
        return Observable.from(eventList);
    }
}
