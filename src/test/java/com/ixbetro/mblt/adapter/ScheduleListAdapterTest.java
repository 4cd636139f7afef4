/*
 * Builds Event objects from JSON with Gson and feeds them to ScheduleListAdapter. It checks the
 * row type chosen for each event, then creates and binds a holder for each of the first three
 * rows. Each bound row is checked for its background colour and the colour of its name text.
 */
package com.ixbetro.mblt.adapter;

import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ixbetro.mblt.R;
import com.ixbetro.mblt.adapter.viewholder.ScheduleViewHolder;
import com.ixbetro.mblt.model.Event;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ScheduleListAdapterTest {

    @Test
    public void rowTypeFollowsSpecialFlagAndImageWithItsLayoutAndSubtextColour() {
        // Fields of a regular talk with one speaker, shared by the first three events. The last
        // two events omit them and only show how the image value affects the type.
        String talk = "\"name\":\"Talk\",\"start\":\"2025-10-16T10:00:00Z\",\"speakers\":[{\"id\":1,\"company\":{}}]";
        String[] events = {"{\"is_special\":false,\"image\":\"a.png\"," + talk + "}",
                "{\"is_special\":true,\"image\":\"a.png\"," + talk + "}",
                "{\"is_special\":true," + talk + "}",
                "{\"is_special\":true,\"image\":\"\"}",
                "{\"is_special\":true,\"image\":\"NULL\"}"};
        // Expected types are 0 for a non-special talk and 1 for a special talk with an image. A
        // special event whose image is absent, empty or the text NULL gets -1.
        int[] types = {0, 1, -1, -1, -1};
        // Indexed like types: type 0 is white with gray name text, type 1 uses the special
        // background with gray, and type -1 uses primary with white.
        int[] backgrounds = {android.R.color.white, R.color.background_special, R.color.primary};
        int[] subtexts = {R.color.gray_a9a9a9, R.color.gray_a9a9a9, android.R.color.white};
        List<Event> list = new ArrayList<>();
        for (String json : events) {
            list.add(new Gson().fromJson(json, Event.class));
        }
        ScheduleListAdapter adapter = new ScheduleListAdapter();
        adapter.changeDataSet(list);

        for (int i = 0; i < events.length; i++) {
            assertEquals(types[i], adapter.getItemViewType(i));
        }
        // The last two events have no name, start or speakers, so only their type is checked.
        for (int i = 0; i < 3; i++) {
            ScheduleViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), types[i]);
            adapter.onBindViewHolder(holder, i);
            // The background is cast to ColorDrawable, so each row type is expected to have a
            // plain colour background.
            assertEquals(color(backgrounds[i]), ((ColorDrawable) holder.itemView.getBackground()).getColor());
            assertEquals(color(subtexts[i]), ((TextView) holder.itemView.findViewById(R.id.tvName)).getCurrentTextColor());
        }
    }

    private static int color(int res) {
        return ContextCompat.getColor(RuntimeEnvironment.getApplication(), res);
    }
}
