/*
 * Func1 that fixes one Event and, for each other Event passed in, returns
 * FavoriteEventsPresenter.matchEvent(fixed, other); the fixed event is always the first argument.
 */
package com.ixbetro.mblt.presenter;

import com.ixbetro.mblt.model.Event;

import rx.functions.Func1;

final class FavoriteRoomMatcher implements Func1 {
    private final Event event;

    private FavoriteRoomMatcher(Event event) {
        this.event = event;
    }

    public static Func1 create(Event event) {
        return new FavoriteRoomMatcher(event);
    }

    @Override
    public final Object call(Object other) {
        return FavoriteEventsPresenter.matchEvent(this.event, (Event) other);
    }
}
