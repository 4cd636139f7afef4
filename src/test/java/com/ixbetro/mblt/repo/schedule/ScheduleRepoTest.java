/*
 * Checks ScheduleRepo.fetchRooms against the test server and offline. The first test stores the
 * rooms, then marks event 3 as a favourite and event 2 as not. A second fetch then shows 3
 * flagged, 1 and 2 unflagged, the start as epoch millis, and the flag persisted. The second test
 * stores the rooms, builds a repo on an unreachable server, sees the fetch fail with
 * ConnectException, and reads the stored rooms through failSafe.
 */
package com.ixbetro.mblt.repo.schedule;

import com.google.gson.Gson;
import com.ixbetro.mblt.AppTestCase;
import com.ixbetro.mblt.model.Event;
import com.ixbetro.mblt.model.Room;
import com.ixbetro.mblt.model.Section;
import com.ixbetro.mblt.repo.RepoProvider;

import org.junit.Test;

import java.io.IOException;
import java.net.ConnectException;
import java.util.List;

import io.realm.Realm;
import rx.observers.TestSubscriber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ScheduleRepoTest extends AppTestCase {

    @Test
    public void fetchRoomsFlagsServerFavouritesParsesStartsAndStoresRooms() {
        // An initial fetch runs so the schedule is stored before events are marked.
        RepoProvider.provideSchedule().fetchRooms().subscribe();
        RepoProvider.provideEvents().markAsFavorite(new Gson().fromJson("{\"id\":3}", Event.class)).subscribe();
        RepoProvider.provideEvents().markAsNonFavorite(new Gson().fromJson("{\"id\":2}", Event.class)).subscribe();

        List<Room> rooms = RepoProvider.provideSchedule().fetchRooms().toList().toBlocking().single();
        assertEquals(2, rooms.size());
        assertTrue(find(rooms, 3).isFavorite());
        assertFalse(find(rooms, 2).isFavorite());
        assertFalse(find(rooms, 1).isFavorite());
        assertEquals(1760607000000L, find(rooms, 3).getStartMillis());
        // Reads event 3 straight from Realm to check the favourite flag was persisted, not only
        // set on the emitted copy.
        assertTrue(Realm.getDefaultInstance().where(Event.class).equalTo("mId", 3L).findFirst().isFavorite());
    }

    @Test
    public void withoutTheServerTheStoredRoomsAreGiven() throws IOException {
        RepoProvider.provideSchedule().fetchRooms().subscribe();
        ScheduleRepo offline = new ScheduleRepo(unreachableServer().create(ScheduleService.class));

        TestSubscriber<Room> failed = new TestSubscriber<>();
        offline.fetchRooms().subscribe(failed);
        failed.assertError(ConnectException.class);
        // onErrorResumeNext replaces the failed fetch with failSafe, which yields the stored
        // rooms.
        List<Room> rooms = offline.fetchRooms().onErrorResumeNext(offline.failSafe()).toList().toBlocking().single();
        assertEquals(2, rooms.size());
        assertEquals("Anna Test", find(rooms, 2).getSpeakers().get(0).getName());
        assertEquals("Testing talk", find(rooms, 3).getName());
    }

    /**
     * Walks rooms, sections and events in order and returns the first event with the id. A missing
     * id throws AssertionError, so the test fails and names the id.
     */
    private static Event find(List<Room> rooms, long id) {
        for (Room room : rooms) {
            for (Section section : room.getSections()) {
                for (Event event : section.getEvents()) {
                    if (event.getId() == id) {
                        return event;
                    }
                }
            }
        }
        throw new AssertionError("no event " + id);
    }
}
