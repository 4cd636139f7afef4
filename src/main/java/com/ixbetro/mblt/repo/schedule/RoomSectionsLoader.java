/*
 * A per-room flatMap step that delegates to ScheduleRepo.loadRoomSections, which fetches the
 * room's sections, stores them on the room and emits the room again.
 */
package com.ixbetro.mblt.repo.schedule;

import com.ixbetro.mblt.model.Room;

import rx.Observable;
import rx.functions.Func1;

final class RoomSectionsLoader implements Func1<Room, Observable<Room>> {
    private final ScheduleRepo repo;

    private RoomSectionsLoader(ScheduleRepo repo) {
        this.repo = repo;
    }

    public static Func1<Room, Observable<Room>> create(ScheduleRepo repo) {
        return new RoomSectionsLoader(repo);
    }

    @Override
    public Observable<Room> call(Room room) {
        return repo.loadRoomSections(room);
    }
}
