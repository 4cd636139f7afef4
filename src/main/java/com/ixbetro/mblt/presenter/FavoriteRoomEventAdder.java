/*
 * Action1 holding one Room; for each Event it receives, it calls the static
 * FavoriteEventsPresenter.applyRoom with that room and the event, so every call shares the same
 * room.
 */
package com.ixbetro.mblt.presenter;

import com.ixbetro.mblt.model.Event;
import com.ixbetro.mblt.model.Room;

import rx.functions.Action1;

final class FavoriteRoomEventAdder implements Action1 {
    private final Room room;

    private FavoriteRoomEventAdder(Room room) {
        this.room = room;
    }

    public static Action1 create(Room room) {
        return new FavoriteRoomEventAdder(room);
    }

    @Override
    public final void call(Object event) {
        FavoriteEventsPresenter.applyRoom(this.room, (Event) event);
    }
}
