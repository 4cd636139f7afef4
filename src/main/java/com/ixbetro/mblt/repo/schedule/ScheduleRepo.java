/*
 * Downloads the schedule and stores it. fetchRooms emits each room separately, fetches and
 * attaches that room's sections, and flags favorite events using one token. It then gathers all
 * the rooms and saves them in a single call. The helper classes in this package call back into the
 * package-private methods here. Room objects are mutated along the way, so sections must be set
 * before favorites are joined.
 */
package com.ixbetro.mblt.repo.schedule;

import android.support.annotation.NonNull;

import com.ixbetro.mblt.model.Event;
import com.ixbetro.mblt.model.Room;
import com.ixbetro.mblt.model.Section;
import com.ixbetro.mblt.repo.RealmWrapper;
import com.ixbetro.mblt.utils.DateFormatter;
import com.google.firebase.iid.FirebaseInstanceId;

import java.util.List;

import rx.Observable;

public class ScheduleRepo {
    @NonNull
    private final ScheduleService mApi;

    public ScheduleRepo(@NonNull ScheduleService mApi) {
        this.mApi = mApi;
    }

    @NonNull
    public Observable<List<Section>> fetchSections(long roomId) {
        return mApi.fetchSection(roomId);
    }

    @NonNull
    public Observable<Room> failSafe() {
        return RealmWrapper.readAll(Room.class);
    }

    @NonNull
    public Observable<Room> fetchRooms() {
        // The token is read once, when the chain is built rather than per subscription, and every
        // room's favorites request reuses it.
        String token = FirebaseInstanceId.getInstance().getToken();

        // toList waits for every room before the single save. An error in any request ends the
        // chain before anything is saved. Rooms with no sections never reach the list, so they are
        // not saved.
        return mApi.fetchRooms()
                .flatMap(RoomListFlattener.getInstance())
                .flatMap(RoomSectionsLoader.create(this))
                .flatMap(RoomFavoriteSectionsJoiner.create(this, token))
                .toList()
                .flatMap(RoomListSaver.getInstance());
    }

    Observable<Room> loadRoomSections(Room room) {
        // doOnNext runs before map, so the room already holds its sections when it is emitted to
        // the favorites step.
        return fetchSections(room.getId())
                .doOnNext(RoomSectionsSetter.create(room))
                .map(ListDiscardingRoomMapper.create(room));
    }

    /**
     * Favorites are requested once per room and attached to each of its sections; the room is
     * emitted once, after its last section. A room with no sections emits nothing here.
     */
    Observable<Room> loadFavoriteRoomSections(String token, Room room) {
        return mApi.fetchFavoriteEvents(token)
                .flatMap(favorites -> Observable.from(room.getSections())
                        .map(section -> SectionFavoriteMerger.getInstance().call(section, favorites)))
                .takeLast(1)
                .map(SectionDiscardingRoomMapper.create(room));
    }

    /**
     * Returns the room unchanged; the list parameter exists only to match the mapper's input type.
     */
    static Room keepRoom(Room room, List discard) {
        return room;
    }

    static Room keepRoomForSection(Room room, Section discard) {
        return room;
    }

    // Flags the section's events found among the favorites and parses their start time
    static Section attachFavorites(Section section, List<Event> favorites) {
        for (Event event : section.getEvents()) {
            for (Event favorite : favorites) {
                // Example: events 1, 2 and 3 checked against favorites [2] flag only event 2. The
                // flag is only ever set to true and never cleared, and every event gets its start
                // time parsed whether or not it is a favorite.
                if (favorite.getId() == event.getId()) {
                    event.setFavorite(true);
                }
            }

            event.setStartMillis(DateFormatter.parse(event.getStart(), DateFormatter.YYYY_MM_DDTHH_MM_SSZ));
        }
        return section;
    }
}
