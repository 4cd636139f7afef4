/*
 * Holds one Event in a final field, set at construction and returned by getEvent.
 */
package com.ixbetro.mblt.events;

import com.ixbetro.mblt.model.Event;

public class ShowEventEvent {

    private final Event mEvent;

    public ShowEventEvent(Event event) {
        mEvent = event;
    }

    public Event getEvent() {
        return mEvent;
    }
}
