/*
 * Tests the schedule screen of MainActivity, where a TabLayout shows one tab per hall and a
 * ViewPager holds one RecyclerView page of ScheduleListAdapter rows per hall. The first test
 * stores rooms and clears event 2's favourite, then checks tabs, row texts and the bookmark. It
 * taps the start time to set the favourite on the server and in Realm, finds a rebuilt page with
 * the flag set, and taps the title to open the event. The second test drives the fragment's
 * loading and empty states directly.
 */
package com.ixbetro.mblt.fragment;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.ixbetro.mblt.R;
import com.ixbetro.mblt.activity.EventActivity;
import com.ixbetro.mblt.activity.MainActivity;
import com.ixbetro.mblt.adapter.ScheduleListAdapter;
import com.ixbetro.mblt.model.Event;
import com.ixbetro.mblt.repo.RepoProvider;

import org.junit.Test;

import java.util.Collections;

import io.realm.Realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ScheduleFragmentTest extends MainScreenTestCase {

    @Test
    public void job4ScheduleShowsRoomsTogglesFavouriteAndOpensEvent() {
        RepoProvider.provideSchedule().fetchRooms().subscribe();
        // Event 2 is unmarked through a Gson-built Event holding only its id, so the test starts
        // from a known state.
        RepoProvider.provideEvents().markAsNonFavorite(new Gson().fromJson("{\"id\":2}", Event.class)).subscribe();
        MainActivity activity = start();

        TabLayout tabs = (TabLayout) activity.findViewById(R.id.tlHalls);
        assertEquals(2, tabs.getTabCount());
        assertEquals("Hall A", tabs.getTabAt(0).getText());
        assertEquals("Hall B", tabs.getTabAt(1).getText());
        RecyclerView page = page(activity, 1);
        assertEquals("an image given as the text null is no image", -1, page.getAdapter().getItemViewType(0));
        // On the page that begins with event 1, row 1 is event 2. Its time reads in UTC, set by
        // the base class.
        View row = row(page, 1);
        assertEquals("10:00", text(row, R.id.tvStartTime));
        assertEquals("Rx in practice", text(row, R.id.tvSectionName));
        assertEquals("Anna Test", text(row, R.id.tvName));
        assertEquals(R.drawable.ic_bookmark, bookmark(row));

        // A 20 ms touch on the start time is a tap, and it sets event 2 as a favourite.
        touch(page, row.findViewById(R.id.tvStartTime), 20);
        assertTrue(server().favourites(FirebaseInstanceId.getInstance().getToken()).contains(2L));
        assertTrue(Realm.getDefaultInstance().where(Event.class).equalTo("mId", 2L).findFirst().isFavorite());
        // The page is looked up again after the change. It must be a new RecyclerView whose item 1
        // is now favourite and drawn with the selected bookmark.
        RecyclerView reloaded = page(activity, 1);
        assertNotSame(page, reloaded);
        assertTrue(((ScheduleListAdapter) reloaded.getAdapter()).getItem(1).isFavorite());
        assertEquals(R.drawable.ic_bookmark_selected, bookmark(row(reloaded, 1)));

        // Tapping the section name, rather than the start time, opens EventActivity for event 2.
        touch(reloaded, row(reloaded, 1).findViewById(R.id.tvSectionName), 20);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(EventActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2L, next.getLongExtra("EVENT_ID", -1));
    }

    @Test
    public void loadingAndEmptyStatesSwitchTheViews() {
        MainActivity activity = start();
        ScheduleFragment fragment = (ScheduleFragment) activity.getFragmentManager().findFragmentById(R.id.flContainer);
        View content = activity.findViewById(R.id.contentView);
        View loading = activity.findViewById(R.id.loadingView);
        assertEquals(View.VISIBLE, content.getVisibility());
        fragment.showLoadingIndicator();
        idle(50);
        assertEquals(View.GONE, content.getVisibility());
        assertEquals(View.VISIBLE, loading.getVisibility());
        fragment.hideLoadingIndicator();
        // An empty schedule after the loader is hidden leaves both the loader and the content
        // GONE, with only the empty view visible.
        fragment.showSchedule(Collections.emptyList());
        idle(50);
        assertEquals(View.GONE, loading.getVisibility());
        assertEquals(View.GONE, content.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.emptyView).getVisibility());
    }

    /** The page whose list starts with the event of this id. */
    private static RecyclerView page(MainActivity activity, long firstEventId) {
        // Only pages currently attached to the pager are searched, and each child is cast to
        // RecyclerView. If no attached page starts with the id, an AssertionError is thrown.
        ViewPager pager = (ViewPager) activity.findViewById(R.id.vpSchedule);
        for (int i = 0; i < pager.getChildCount(); i++) {
            RecyclerView list = (RecyclerView) pager.getChildAt(i);
            if (((ScheduleListAdapter) list.getAdapter()).getItem(0).getId() == firstEventId) {
                return list;
            }
        }
        throw new AssertionError("no page for event " + firstEventId);
    }

    private static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static int bookmark(View row) {
        TextView start = (TextView) row.findViewById(R.id.tvStartTime);
        // Index 3 is the bottom compound drawable. Its creating resource id tells the selected
        // bookmark from the plain one.
        return shadowOf(start.getCompoundDrawablesRelative()[3]).getCreatedFromResId();
    }
}
