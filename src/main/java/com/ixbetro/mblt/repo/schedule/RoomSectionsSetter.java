/*
 * A doOnNext hook that writes a fetched section list onto the room it was created for. It mutates
 * that room before later steps read room.getSections().
 */
package com.ixbetro.mblt.repo.schedule;

import com.ixbetro.mblt.model.Room;
import com.ixbetro.mblt.model.Section;

import java.util.List;

import rx.functions.Action1;

final class RoomSectionsSetter implements Action1<List<Section>> {
    private final Room room;

    private RoomSectionsSetter(Room room) {
        this.room = room;
    }

    public static Action1<List<Section>> create(Room room) {
        return new RoomSectionsSetter(room);
    }

    @Override
    public void call(List<Section> sections) {
        room.setSections(sections);
    }
}
