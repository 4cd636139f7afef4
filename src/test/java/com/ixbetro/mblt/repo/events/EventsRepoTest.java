/*
 * Stores four events in the default Realm and checks that loadFavoriteEvents emits only the
 * favourites, ordered by start time. The transaction is committed and the instance closed before
 * the repository reads.
 */
package com.ixbetro.mblt.repo.events;

import com.google.gson.Gson;
import com.ixbetro.mblt.AppTestCase;
import com.ixbetro.mblt.model.Event;
import com.ixbetro.mblt.repo.RepoProvider;

import org.junit.Test;

import java.util.Arrays;

import io.realm.Realm;

import static org.junit.Assert.assertEquals;

public class EventsRepoTest extends AppTestCase {

    @Test
    public void loadFavoriteEventsGivesOnlyStoredFavouritesByStart() {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        for (String json : new String[]{"{\"id\":11,\"mStartMillis\":300,\"mIsFavorite\":true}",
                "{\"id\":12,\"mStartMillis\":100,\"mIsFavorite\":true}",
                "{\"id\":13,\"mStartMillis\":50,\"mIsFavorite\":false}",
                "{\"id\":14,\"mStartMillis\":200,\"mIsFavorite\":true}"}) {
            // copyToRealmOrUpdate writes by primary key, so rows already present are overwritten
            // rather than duplicated.
            realm.copyToRealmOrUpdate(new Gson().fromJson(json, Event.class));
        }
        realm.commitTransaction();
        realm.close();

        // Event 13 is dropped because it is not a favourite; the others sort by start 100, 200,
        // 300, giving 12, 14, 11.
        assertEquals(Arrays.asList(12L, 14L, 11L),
                RepoProvider.provideEvents().loadFavoriteEvents().map(Event::getId).toList().toBlocking().single());
    }
}
