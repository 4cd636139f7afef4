/*
 * Maps the section list fetched for a room back to that room and ignores the list, so the per-room
 * chain keeps emitting the room once the sections are stored on it. One instance is created per
 * room.
 */
package com.ixbetro.mblt.repo.schedule;

import com.ixbetro.mblt.model.Room;
import com.ixbetro.mblt.model.Section;

import java.util.List;

import rx.functions.Func1;

final class ListDiscardingRoomMapper implements Func1<List<Section>, Room> {
    private final Room room;

    private ListDiscardingRoomMapper(Room room) {
        this.room = room;
    }

    public static Func1<List<Section>, Room> create(Room room) {
        return new ListDiscardingRoomMapper(room);
    }

    @Override
    public Room call(List<Section> sections) {
        return ScheduleRepo.keepRoom(room, sections);
    }
}
