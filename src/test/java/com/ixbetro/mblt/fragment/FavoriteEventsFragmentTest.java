/*
 * Exercises the favourites list of the main screen. Before each test the room schedule is fetched
 * so that events are stored. Each test then sets the flags of chosen events through mark, opens
 * the favourites drawer item and checks the RecyclerView rows. MainScreenTestCase routes Rx io
 * work through the main looper, so every step idles it before reading views.
 */
package com.ixbetro.mblt.fragment;

import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.firebase.iid.FirebaseInstanceId;
import com.ixbetro.mblt.R;
import com.ixbetro.mblt.activity.EventActivity;
import com.ixbetro.mblt.activity.MainActivity;
import com.ixbetro.mblt.dialog.RemoveFromFavoriteDialog;
import com.ixbetro.mblt.model.Event;
import com.ixbetro.mblt.repo.RepoProvider;
import com.ixbetro.mblt.repo.events.EventsRepo;

import org.junit.Before;
import org.junit.Test;

import io.realm.Realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class FavoriteEventsFragmentTest extends MainScreenTestCase {

    @Before
    public void storeRooms() {
        RepoProvider.provideSchedule().fetchRooms().subscribe();
    }

    @Test
    public void job8FavouritesListedByStartWithRoomsOpenAndRemove() {
        // Only events 2 and 3 are favourites. The list must order them by start, 09:30 before
        // 10:00, so event 3 comes first despite its higher id.
        mark(1, false);
        mark(2, true);
        mark(3, true);
        mark(4, false);
        MainActivity activity = openFavourites();

        RecyclerView list = (RecyclerView) activity.findViewById(R.id.rvFavoriteEvents);
        assertEquals(2, list.getAdapter().getItemCount());
        assertRow(list, 0, "09:30", "Testing talk", "Hall B");
        assertRow(list, 1, "10:00", "Rx in practice", "Hall A");

        // A 50 ms press is a tap and opens the first row's event, id 3.
        touch(list, row(list, 0), 50);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(EventActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3L, next.getLongExtra("EVENT_ID", -1));

        // A 1500 ms press is past the long-press timeout and shows RemoveFromFavoriteDialog, found
        // by its class name as tag. Confirming it must clear the flag in Realm and on the server
        // and drop the row, leaving one.
        touch(list, row(list, 0), 1500);
        DialogFragment dialog = (DialogFragment) activity.getFragmentManager()
                .findFragmentByTag(RemoveFromFavoriteDialog.class.getName());
        ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(50);
        assertFalse(Realm.getDefaultInstance().where(Event.class).equalTo("mId", 3L).findFirst().isFavorite());
        assertFalse(server().favourites(FirebaseInstanceId.getInstance().getToken()).contains(3L));
        assertEquals(1, list.getAdapter().getItemCount());
        assertRow(list, 0, "10:00", "Rx in practice", "Hall A");

        // Recreated with the screen, the question has lost what it removes: it closes
        touch(list, row(list, 0), 1500);
        assertNull(recreate().getFragmentManager().findFragmentByTag(RemoveFromFavoriteDialog.class.getName()));
    }

    @Test
    public void favouriteOfARoomsLaterSectionStaysListedWhenReopened() {
        mark(2, false);
        mark(3, true);
        mark(4, true);
        MainActivity activity = openFavourites();
        ((NavigationView) activity.findViewById(R.id.navigationView)).getMenu()
                .performIdentifierAction(R.id.navFavorite, 0);
        idle(50);

        RecyclerView list = (RecyclerView) activity.findViewById(R.id.rvFavoriteEvents);
        assertEquals(2, list.getAdapter().getItemCount());
        assertRow(list, 0, "09:30", "Testing talk", "Hall B");
        assertRow(list, 1, "09:00", "Day two talk", "Hall A");
    }

    @Test
    public void noStoredFavouritesShowTheEmptyState() {
        mark(1, false);
        mark(2, false);
        mark(3, false);
        mark(4, false);
        MainActivity activity = openFavourites();
        assertEquals(View.GONE, activity.findViewById(R.id.rvFavoriteEvents).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.loadingView).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.emptyView).getVisibility());
    }

    /** Stores the event's flag and tells the server, as the app's toggles do. */
    private static void mark(long id, boolean favourite) {
        // loadEvent is awaited, so the event must already be stored, which the @Before fetch
        // ensures. The mark observable is only subscribed, so work it puts on the io scheduler
        // runs when a later step idles the looper.
        EventsRepo events = RepoProvider.provideEvents();
        Event event = events.loadEvent(id).toBlocking().single();
        (favourite ? events.markAsFavorite(event) : events.markAsNonFavorite(event)).subscribe();
    }

    /**
     * Starts MainActivity, selects the favourites item in the navigation menu and idles 50 ms so
     * the fragment change and its posted work can run.
     */
    private MainActivity openFavourites() {
        MainActivity activity = start();
        ((NavigationView) activity.findViewById(R.id.navigationView)).getMenu()
                .performIdentifierAction(R.id.navFavorite, 0);
        idle(50);
        return activity;
    }

    /**
     * findViewHolderForAdapterPosition returns null for a position not laid out, so asking for
     * such a row throws a NullPointerException here.
     */
    private static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void assertRow(RecyclerView list, int position, String start, String name, String room) {
        View row = row(list, position);
        assertEquals(start, text(row, R.id.tvStartTime));
        assertEquals(name, text(row, R.id.tvEventName));
        assertEquals(room, text(row, R.id.tvRoom));
    }
}
