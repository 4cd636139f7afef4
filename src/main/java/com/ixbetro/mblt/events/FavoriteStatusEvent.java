/*
 * Carries one Event object, set in the constructor and returned by getMbltEvent.
 */
package com.ixbetro.mblt.events;

import com.ixbetro.mblt.model.Event;

public class FavoriteStatusEvent {
    private Event mMbltEvent;

    public FavoriteStatusEvent(Event event) {
        mMbltEvent = event;
    }

    public Event getMbltEvent() {
        return mMbltEvent;
    }
}
