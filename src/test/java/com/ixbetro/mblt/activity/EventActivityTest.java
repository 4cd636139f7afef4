package com.ixbetro.mblt.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.ixbetro.mblt.AppTestCase;
import com.ixbetro.mblt.R;
import com.ixbetro.mblt.model.Event;
import com.ixbetro.mblt.model.Room;
import com.ixbetro.mblt.repo.RepoProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.TimeZone;

import io.realm.Realm;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class EventActivityTest extends AppTestCase {
    /**
     * Captured when the test instance is built, before utc runs, so that tearDown can put the
     * machine's zone back.
     */
    private final TimeZone mZone = TimeZone.getDefault();
    private ActivityController<EventActivity> mController;

    @Before
    public void utc() {
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
    }

    @After
    public void tearDown() {
        // mController is set by open, which every test here calls; without it this line would
        // throw.
        mController.pause().stop().destroy();
        TimeZone.setDefault(mZone);
    }

    @Test
    public void job7EventShowsContentTitleAndTogglesFavourite() {
        // Not stored: opened before the schedule was
        EventActivity activity = open(2);

        assertEquals("Rx in practice", text(activity, R.id.tvEventName));
        assertEquals("Streams", text(activity, R.id.tvDescription));
        ViewGroup speakers = (ViewGroup) activity.findViewById(R.id.llSpeakers);
        assertEquals(1, speakers.getChildCount());
        assertEquals("Anna Test", ((TextView) speakers.getChildAt(0).findViewById(R.id.tvName)).getText().toString());
        assertEquals("10:00, Hall A", activity.getTitle().toString());
        ImageView favourite = (ImageView) activity.findViewById(R.id.ivFavorite);
        assertEquals(View.VISIBLE, favourite.getVisibility());
        assertEquals(R.drawable.ic_bookmark_white, shadowOf(favourite.getDrawable()).getCreatedFromResId());

        // One click must update the icon, the stored Event and the server's favourites for this
        // device's token.
        favourite.performClick();
        assertEquals(R.drawable.ic_bookmark_white_selected, shadowOf(favourite.getDrawable()).getCreatedFromResId());
        assertTrue(Realm.getDefaultInstance().where(Event.class).equalTo("mId", 2L).findFirst().isFavorite());
        assertTrue(server().favourites(FirebaseInstanceId.getInstance().getToken()).contains(2L));
    }

    @Test
    public void openingAndTogglingAnEventKeepsTheStoredSchedule() {
        // With the immediate io scheduler, subscribing stores the whole schedule in Realm before
        // the activity opens.
        RepoProvider.provideSchedule().fetchRooms().subscribe();
        RepoProvider.provideEvents().markAsNonFavorite(new Gson().fromJson("{\"id\":2}", Event.class)).subscribe();
        open(2).findViewById(R.id.ivFavorite).performClick();

        Room room = Realm.getDefaultInstance().where(Room.class).equalTo("mId", 1L).findFirst();
        assertEquals(2, room.getSections().size());
        assertEquals(2, room.getSections().get(0).getEvents().size());
        // Event 2 is the second event of the first section and carries the favourite set by the
        // click, while room 1 still holds all its sections and events.
        assertTrue(room.getSections().get(0).getEvents().get(1).isFavorite());
    }

    @Test
    public void failedLoadShowsDefaultTitleUntilRefreshReloadsWithStoredFavourite() throws Exception {
        // With the server down the load fails, so the activity keeps its default title and hides
        // the favourite icon.
        server().stop();
        EventActivity activity = open(3);
        assertEquals(activity.getString(R.string.event_default_title), activity.getTitle().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.ivFavorite).getVisibility());

        // Written while the server is down, so the reload must carry this stored flag over onto
        // the fetched event.
        store("{\"id\":3,\"mIsFavorite\":true}");
        restartServer();
        activity.findViewById(android.support.design.R.id.snackbar_action).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("Testing talk", text(activity, R.id.tvEventName));
        assertEquals(2, ((ViewGroup) activity.findViewById(R.id.llSpeakers)).getChildCount());
        assertEquals("09:30, Hall B", activity.getTitle().toString());
        ImageView favourite = (ImageView) activity.findViewById(R.id.ivFavorite);
        assertEquals(R.drawable.ic_bookmark_white_selected, shadowOf(favourite.getDrawable()).getCreatedFromResId());
        // Loading shows the stored state and sends nothing
        assertFalse(server().favourites(FirebaseInstanceId.getInstance().getToken()).contains(3L));
    }

    /**
     * Idling the main looper delivers the work the activity posted during setup, so the views are
     * filled before the caller asserts.
     */
    private EventActivity open(long id) {
        mController = Robolectric.buildActivity(EventActivity.class,
                EventActivity.makeIntent(RuntimeEnvironment.getApplication(), id)).setup();
        shadowOf(getMainLooper()).idle();
        return mController.get();
    }

    private static String text(EventActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void store(String json) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // copyToRealmOrUpdate replaces any stored Event with the same primary key, so the flag is
        // written whether or not the event was already stored.
        realm.copyToRealmOrUpdate(new Gson().fromJson(json, Event.class));
        realm.commitTransaction();
        realm.close();
    }
}
