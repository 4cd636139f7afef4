/*
 * Checks that markFavorite flags an event when an event with the same id is in the list; each
 * event here is a separate Gson-built object, so the match is by id.
 */
package com.ixbetro.mblt.presenter;

import com.google.gson.Gson;
import com.ixbetro.mblt.model.Event;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class SpeakerInfoPresenterTest {

    private static Event event(long id) {
        return new Gson().fromJson("{'id': " + id + "}", Event.class);
    }

    @Test
    public void markFavoriteFlagsEventsWhoseIdIsAmongTheFavourites() {
        assertTrue(SpeakerInfoPresenter.markFavorite(event(3), Arrays.asList(event(2), event(3))).isFavorite());
        assertFalse(SpeakerInfoPresenter.markFavorite(event(4), Arrays.asList(event(2), event(3))).isFavorite());
        // An empty favourites list leaves the flag unset.
        assertFalse(SpeakerInfoPresenter.markFavorite(event(3), Arrays.asList()).isFavorite());
    }
}
