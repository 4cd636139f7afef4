/*
 * Maps each merged section back to the room it was created for, one instance per room, so that
 * after takeLast(1) the favorites step emits the room instead of a section.
 */
package com.ixbetro.mblt.repo.schedule;

import com.ixbetro.mblt.model.Room;
import com.ixbetro.mblt.model.Section;

import rx.functions.Func1;

/**
 * Maps a merged section back to its room.
 */
final class SectionDiscardingRoomMapper implements Func1<Section, Room> {
    private final Room room;

    private SectionDiscardingRoomMapper(Room room) {
        this.room = room;
    }

    public static Func1<Section, Room> create(Room room) {
        return new SectionDiscardingRoomMapper(room);
    }

    @Override
    public Room call(Section section) {
        return ScheduleRepo.keepRoomForSection(room, section);
    }
}
