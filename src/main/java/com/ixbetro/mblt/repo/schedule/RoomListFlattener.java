/*
 * Splits the room list from the rooms request into one emission per room, in list order, so each
 * room can be fetched and merged separately. An empty list completes without emitting.
 */
package com.ixbetro.mblt.repo.schedule;

import com.ixbetro.mblt.model.Room;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

final class RoomListFlattener implements Func1<List<Room>, Observable<Room>> {
    private static final RoomListFlattener instance = new RoomListFlattener();

    private RoomListFlattener() {
        // keep default private constructor
    }

    public static Func1<List<Room>, Observable<Room>> getInstance() {
        return instance;
    }

    @Override
    public Observable<Room> call(List<Room> rooms) {
        return Observable.from(rooms);
    }
}
