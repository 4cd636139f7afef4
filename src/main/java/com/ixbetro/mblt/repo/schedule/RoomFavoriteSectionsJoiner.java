/*
 * Binds a per-room flatMap step to one repo and to the favorites token captured when the step is
 * built. For each room it delegates to ScheduleRepo.loadFavoriteRoomSections, whose output
 * replaces the room in the stream.
 */
package com.ixbetro.mblt.repo.schedule;

import com.ixbetro.mblt.model.Room;

import rx.Observable;
import rx.functions.Func1;

final class RoomFavoriteSectionsJoiner implements Func1<Room, Observable<Room>> {
    private final ScheduleRepo repo;
    private final String token;

    private RoomFavoriteSectionsJoiner(ScheduleRepo repo, String token) {
        this.repo = repo;
        this.token = token;
    }

    public static Func1<Room, Observable<Room>> create(ScheduleRepo repo, String token) {
        return new RoomFavoriteSectionsJoiner(repo, token);
    }

    @Override
    public Observable<Room> call(Room room) {
        return repo.loadFavoriteRoomSections(token, room);
    }
}
