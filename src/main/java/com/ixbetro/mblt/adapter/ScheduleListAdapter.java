/*
 * Shows one list of Events in a RecyclerView using three row layouts. getItemViewType sorts each
 * Event as regular, special with an image, or special without one; onCreateViewHolder inflates the
 * matching layout; and onBindViewHolder passes the Event along with a subtext color picked from
 * the same type. Both the type and the color are worked out from the Event at that position alone.
 */
package com.ixbetro.mblt.adapter;

import android.support.annotation.ColorRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixbetro.mblt.R;
import com.ixbetro.mblt.adapter.viewholder.ScheduleViewHolder;
import com.ixbetro.mblt.model.Event;

import java.util.Collections;
import java.util.List;

public class ScheduleListAdapter extends RecyclerView.Adapter<ScheduleViewHolder> {
    private static final int TYPE_REGULAR = 0;
    private static final int TYPE_SPECIAL = 1;
    /**
     * A negative value works here because RecyclerView view types are arbitrary ints.
     */
    private static final int TYPE_NO_SPEAKERS = -1;

    private List<Event> mEvents = Collections.emptyList();

    /**
     * Only special events without an image get white subtext. The other two types, and any
     * unmatched value, fall back to gray.
     */
    @ColorRes
    private int getSubtextColor(int position) {
        switch (getItemViewType(position)) {
            case TYPE_REGULAR:
                return R.color.gray_a9a9a9;
            case TYPE_SPECIAL:
                return R.color.gray_a9a9a9;
            case TYPE_NO_SPEAKERS:
                return android.R.color.white;
        }

        return R.color.gray_a9a9a9;
    }

    public void changeDataSet(@NonNull List<Event> events) {
        mEvents = Collections.unmodifiableList(events);

        notifyDataSetChanged();
    }

    @NonNull
    public Event getItem(int location) {
        return mEvents.get(location);
    }

    @Override
    public int getItemCount() {
        return mEvents.size();
    }

    @Override
    public int getItemViewType(int position) {
        Event event = mEvents.get(position);

        if (!event.isSpecial()) {
            return TYPE_REGULAR;
        } else {
            String image = event.getImage();

            // The image counts as absent when it is null, empty, or the text "null" in any letter
            // case. For example, "NULL" gives TYPE_NO_SPEAKERS, while "a.png" gives TYPE_SPECIAL.
            return (image == null || TextUtils.isEmpty(image) || TextUtils.equals(image.toLowerCase(), "null")) ? TYPE_NO_SPEAKERS : TYPE_SPECIAL;
        }
    }

    @Override
    public void onBindViewHolder(ScheduleViewHolder holder, int position) {
        holder.bindView(mEvents.get(position), getSubtextColor(position));
    }

    @Override
    public ScheduleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView;

        // An unknown type falls to the regular layout, so a new type constant with no case here
        // renders as a regular row.
        switch (viewType) {
            case TYPE_NO_SPEAKERS:
                itemView = inflater.inflate(R.layout.li_schedule_event_no_speakers, parent, false);
                break;
            case TYPE_SPECIAL:
                itemView = inflater.inflate(R.layout.li_schedule_event_special, parent, false);
                break;
            case TYPE_REGULAR:
            default:
                itemView = inflater.inflate(R.layout.li_schedule_event_regular, parent, false);
                break;
        }

        return new ScheduleViewHolder(itemView);
    }

}
