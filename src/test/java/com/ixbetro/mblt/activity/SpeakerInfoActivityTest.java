/*
 * Drives the speaker screen under Robolectric. Each open builds the activity from the intent its
 * own makeIntent factory returns, then idles the main looper before views are read and compared
 * with the data reached through server(). The first test covers the profile texts and which social
 * icons show. It also checks that a link click starts a view intent and that the event rows carry
 * the start time in local form. Finally, tapping a row's start time must flip the favourite on the
 * server, in Realm and in the bookmark icon, and the change must survive reopening. The second
 * test opens an id whose request fails and checks the error snackbar and its refresh.
 */
package com.ixbetro.mblt.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.iid.FirebaseInstanceId;
import com.ixbetro.mblt.AppTestCase;
import com.ixbetro.mblt.R;
import com.ixbetro.mblt.model.Event;
import com.ixbetro.mblt.repo.RepoProvider;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;

import io.realm.Realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

public class SpeakerInfoActivityTest extends AppTestCase {

    /**
     * setup() runs the activity through create, start and resume. Idling the main looper
     * afterwards applies anything posted during setup before the caller asserts.
     */
    private static SpeakerInfoActivity open(long speakerId) {
        Intent intent = SpeakerInfoActivity.makeIntent(RuntimeEnvironment.getApplication(), speakerId);
        SpeakerInfoActivity activity = Robolectric.buildActivity(SpeakerInfoActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Relative compound drawables come in start, top, end, bottom order, so index 3 is the
     * drawable under the text. Its creating resource id distinguishes the plain bookmark from the
     * selected one.
     */
    private static int bookmark(TextView time) {
        Drawable drawable = time.getCompoundDrawablesRelative()[3];
        return shadowOf(drawable).getCreatedFromResId();
    }

    /**
     * Looks the Event up in the default Realm by its mId field. A missing record counts as not
     * favourite.
     */
    private static boolean storedFavorite(long eventId) {
        Event event = Realm.getDefaultInstance().where(Event.class).equalTo("mId", eventId).findFirst();
        return event != null && event.isFavorite();
    }

    @Test
    public void job6SpeakerShowsInfoLinksAndEvents() {
        // The main screen has stored the schedule before a speaker can be opened.
        RepoProvider.provideSchedule().fetchRooms().subscribe();
        // Event 2's starting favourite state is read first, and every later expectation is written
        // relative to wasFavorite. The test therefore passes whether or not the event begins
        // marked.
        String token = FirebaseInstanceId.getInstance().getToken();
        boolean wasFavorite = server().favourites(token).contains(2L);
        SpeakerInfoActivity activity = open(1);
        View screen = activity.getWindow().getDecorView();

        assertEquals("Anna Test", text(screen, R.id.tvName));
        assertEquals("Developer", text(screen, R.id.tvPosition));
        assertEquals("Writes tests.", text(screen, R.id.tvSpeakerInfo));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ivTwitter).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ivGithub).getVisibility());
        for (int id : new int[]{R.id.ivFacebook, R.id.ivVk, R.id.ivLinkedin, R.id.ivWebsite}) {
            assertEquals(View.GONE, activity.findViewById(id).getVisibility());
        }
        // Clicking the github icon must start an ACTION_VIEW intent whose data is the profile
        // address.
        activity.findViewById(R.id.ivGithub).performClick();
        Intent link = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://github.com/anna-example", link.getDataString());

        ViewGroup events = activity.findViewById(R.id.llEvents);
        assertEquals(2, events.getChildCount());
        View row = events.getChildAt(0);
        // The expected time uses the same HH:mm pattern in the JVM default zone, so the check
        // holds on any machine. For example, 10:00 UTC is expected as 12:00 where the zone is
        // UTC+2.
        String time = DateTimeFormatter.ofPattern("HH:mm").withZone(ZoneId.systemDefault())
                .format(Instant.parse("2025-10-16T10:00:00Z"));
        assertEquals(time, text(row, R.id.tvStartTime));
        assertEquals("Hall A", text(row, R.id.tvRoom));
        assertEquals("Rx in practice", text(row, R.id.tvEventName));
        assertEquals("Testing talk", text(events.getChildAt(1), R.id.tvEventName));

        TextView start = row.findViewById(R.id.tvStartTime);
        assertEquals(wasFavorite ? R.drawable.ic_bookmark_selected : R.drawable.ic_bookmark, bookmark(start));
        // The first click flips the state, and the server list, the Realm flag and the drawn
        // bookmark must all change together. A freshly opened screen must show the new bookmark
        // too, which proves the flag was stored and not only redrawn.
        start.performClick();
        assertEquals(!wasFavorite, server().favourites(token).contains(2L));
        assertEquals(!wasFavorite, storedFavorite(2));
        assertEquals(wasFavorite ? R.drawable.ic_bookmark : R.drawable.ic_bookmark_selected, bookmark(start));
        TextView reopened = open(1).<ViewGroup>findViewById(R.id.llEvents).getChildAt(0).findViewById(R.id.tvStartTime);
        assertEquals(wasFavorite ? R.drawable.ic_bookmark : R.drawable.ic_bookmark_selected, bookmark(reopened));
        // The second click returns event 2 to its starting state on both the server and in Realm.
        start.performClick();
        assertEquals(wasFavorite, server().favourites(token).contains(2L));
        assertEquals(wasFavorite, storedFavorite(2));

        // The row gets a raw down and up pair 50 ms apart, a short press handled by the row's own
        // touch logic. It must start EventActivity with EVENT_ID 2.
        long down = SystemClock.uptimeMillis();
        row.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1, 1, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(EventActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(2L, opened.getLongExtra("EVENT_ID", -1));
    }

    @Test
    public void job15FailedRequestShowsSnackbarWhoseRefreshRetries() {
        // Speaker 99's request fails, and the failure is reported in a snackbar showing error_http
        // with a refresh action.
        SpeakerInfoActivity activity = open(99);
        TextView message = activity.findViewById(android.support.design.R.id.snackbar_text);
        assertEquals(activity.getString(R.string.error_http), message.getText().toString());
        TextView refresh = activity.findViewById(android.support.design.R.id.snackbar_action);
        assertEquals(activity.getString(R.string.refresh), refresh.getText().toString());

        refresh.performClick();
        // Two seconds of looper time let the retry finish. A different snackbar TextView carrying
        // the same error proves a new bar was shown, rather than the first one staying.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        TextView again = activity.findViewById(android.support.design.R.id.snackbar_text);
        assertNotSame(message, again);
        assertEquals(activity.getString(R.string.error_http), again.getText().toString());
    }
}
