/*
 * Checks that SpeakersRepo serves speakers, one speaker's info, and a speaker's events from local
 * storage when its server cannot be reached. Each test first fills storage through the provider's
 * online repo. It then builds a repo on an unreachable server with offline() and resumes each
 * failed fetch with the matching load or failSafe call. items() blocks until an observable
 * completes and gathers its emissions.
 */
package com.ixbetro.mblt.repo.speakers;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixbetro.mblt.AppTestCase;
import com.ixbetro.mblt.model.Event;
import com.ixbetro.mblt.model.Speaker;
import com.ixbetro.mblt.repo.RealmWrapper;
import com.ixbetro.mblt.repo.RepoProvider;

import org.junit.Test;

import java.net.ConnectException;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.observers.TestSubscriber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class SpeakersRepoTest extends AppTestCase {

    private static SpeakersRepo offline() throws Exception {
        return new SpeakersRepo(unreachableServer().create(SpeakersService.class));
    }

    private static <T> List<T> items(Observable<T> observable) {
        return observable.toList().toBlocking().single();
    }

    /**
     * Keeps only the ids, so the order can be compared as a list string.
     */
    private static List<Long> eventIds(Observable<Event> events) {
        List<Long> ids = new ArrayList<>();
        for (Event event : items(events)) {
            ids.add(event.getId());
        }
        return ids;
    }

    @Test
    public void job5WithoutServerSpeakersAreTheStoredOnes() throws Exception {
        items(RepoProvider.provideSpeakers().fetchSpeakers());
        SpeakersRepo repo = offline();

        TestSubscriber<Speaker> failed = new TestSubscriber<>();
        repo.fetchSpeakers().subscribe(failed);
        failed.assertError(ConnectException.class);
        // Two stored speakers come back, in the order checked below.
        List<Speaker> stored = items(repo.fetchSpeakers().onErrorResumeNext(repo.failSafe()));
        assertEquals(2, stored.size());
        assertEquals("Anna Test", stored.get(0).getName());
        assertEquals("Boris Test", stored.get(1).getName());
    }

    @Test
    public void job6WithoutServerSpeakerAndEventsAreTheStoredOnes() throws Exception {
        // Event 1 has no speakers, event 2 has speaker 1, and event 3 has speakers 2 and 1; saving
        // these lets loadEventsForSpeaker find events by speaker.
        List<Event> events = new Gson().fromJson("[{'id': 1, 'speakers': []}, {'id': 2, 'speakers': [{'id': 1}]},"
                + " {'id': 3, 'speakers': [{'id': 2}, {'id': 1}]}]", new TypeToken<List<Event>>() { }.getType());
        items(RealmWrapper.saveAll(events));
        // The online fetch of speaker 1 stores its info and bio for the offline lookup.
        items(RepoProvider.provideSpeakers().fetchInfoById(1));
        SpeakersRepo repo = offline();

        Speaker speaker = items(repo.fetchInfoById(1).onErrorResumeNext(repo.loadSpeakerById(1))).get(0);
        assertEquals("Anna Test", speaker.getName());
        assertEquals("Writes tests.", speaker.getBio());
        // Speaker 1 is in events 2 and 3, so those ids come back; event 1 has no speakers.
        assertEquals("[2, 3]", eventIds(repo.fetchEventsForSpeaker(1).onErrorResumeNext(repo.loadEventsForSpeaker(speaker))).toString());

        Speaker second = items(repo.loadSpeakerById(2)).get(0);
        // Speaker 2 is in event 3 only.
        assertEquals("[3]", eventIds(repo.loadEventsForSpeaker(second)).toString());
        // An unknown id gives an empty result rather than an error.
        assertTrue(items(repo.loadSpeakerById(99)).isEmpty());
    }
}
