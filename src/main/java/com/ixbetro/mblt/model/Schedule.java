/*
 * Plain in-memory holder that pairs one room with a list of events, both set and read through
 * accessors.
 */
package com.ixbetro.mblt.model;

import java.util.List;

public class Schedule {

    private Room mRoom;
    private List<Event> mEvents;

    public List<Event> getEvents() {
        return mEvents;
    }

    public Room getRoom() {
        return mRoom;
    }

    public void setEvents(List<Event> events) {
        mEvents = events;
    }

    public void setRoom(Room room) {
        mRoom = room;
    }
}
