package com.ixbetro.mblt.model;

import java.util.List;

/**
 * Plain in-memory holder that groups a room with its events and a favourite flag.
 */
public class EventWrapper {

    public Room room;
    public List<Event> events;
    public boolean isFavorite;

}
