/*
 * Opens the speakers screen through the main activity's drawer, checks the row contents and empty
 * view, then taps a row and checks the activity it starts. The tap is a raw down and up pair sent
 * to the RecyclerView, followed by advancing the main looper. This relies on the list being laid
 * out with both rows attached.
 */
package com.ixbetro.mblt.fragment;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;

import com.ixbetro.mblt.AppTestCase;
import com.ixbetro.mblt.R;
import com.ixbetro.mblt.activity.MainActivity;
import com.ixbetro.mblt.activity.SpeakerInfoActivity;

import org.junit.Test;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class SpeakersFragmentTest extends AppTestCase {

    @Test
    public void job5SpeakersListOpensTappedSpeaker() {
        MainActivity main = openDrawerItem(R.id.navSpeakers);

        RecyclerView list = main.findViewById(R.id.rvSpeakers);
        assertEquals(2, list.getAdapter().getItemCount());
        // Child count matches item count only because both rows are on screen; with more data,
        // child index 1 need not be adapter position 1.
        assertEquals(2, list.getChildCount());
        View row = list.getChildAt(1);
        assertEquals("Boris Test", ((TextView) row.findViewById(R.id.tvName)).getText().toString());
        assertEquals("Lead", ((TextView) row.findViewById(R.id.tvPosition)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.civAvatar).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.ivCompanyLogo).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.emptyView).getVisibility());

        // The touch point is the row's centre in the list's coordinates, because getLeft and
        // getTop are relative to the list that receives the events.
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Idling past the double-tap timeout lets delayed click handling run before the started
        // intent is read; the extra 10 ms keeps the wait strictly beyond that timeout.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getDoubleTapTimeout() + 10));

        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SpeakerInfoActivity.class.getName(), next.getComponent().getClassName());
        // The -1 default makes a missing extra fail the check instead of matching some real id.
        assertEquals(2L, next.getLongExtra("SPEAKER_ID", -1));
    }
}
