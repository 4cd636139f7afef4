/*
 * Takes the collected list of fully merged rooms and returns RealmWrapper.saveAll's stream for it.
 * In fetchRooms it runs once per fetch, after toList has gathered every room.
 */
package com.ixbetro.mblt.repo.schedule;

import com.ixbetro.mblt.model.Room;
import com.ixbetro.mblt.repo.RealmWrapper;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

final class RoomListSaver implements Func1<List<Room>, Observable<Room>> {
    private static final RoomListSaver instance = new RoomListSaver();

    private RoomListSaver() {
        // keep default private constructor
    }

    public static Func1<List<Room>, Observable<Room>> getInstance() {
        return instance;
    }

    @Override
    public Observable<Room> call(List<Room> rooms) {
        return RealmWrapper.saveAll(rooms);
    }
}
