/*
 * Shared stateless Func1 that casts its input to Room and returns whatever
 * FavoriteEventsPresenter.expandRoom gives for that room.
 */
package com.ixbetro.mblt.presenter;

import com.ixbetro.mblt.model.Room;

import rx.functions.Func1;

final class FavoriteRoomFinder implements Func1 {
    private static final FavoriteRoomFinder instance = new FavoriteRoomFinder();

    private FavoriteRoomFinder() {

    }

    public static Func1 get() {
        return instance;
    }

    @Override
    public final Object call(Object room) {
        return FavoriteEventsPresenter.expandRoom(((Room) room));
    }
}
