/*
 * Feeds a RecyclerView with Event rows. changeDataSet swaps in the caller's list and redraws
 * everything, onCreateViewHolder inflates a li_favorite_event row for each holder, and
 * onBindViewHolder hands the Event at each position to FavoriteEventViewHolder.bindView. Until
 * changeDataSet runs the list is empty, so the item count is zero.
 */
package com.ixbetro.mblt.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixbetro.mblt.R;
import com.ixbetro.mblt.adapter.viewholder.FavoriteEventViewHolder;
import com.ixbetro.mblt.model.Event;

import java.util.Collections;
import java.util.List;

public class FavoriteEventsAdapter extends RecyclerView.Adapter<FavoriteEventViewHolder> {
    private List<Event> mEventList = Collections.emptyList();

    /**
     * Stores the caller's list reference directly, with no copy or read-only wrapper, so later
     * edits by the caller show up on the next bind. notifyDataSetChanged makes the RecyclerView
     * rebind every row.
     */
    public void changeDataSet(@NonNull List<Event> eventList) {
        mEventList = eventList;

        notifyDataSetChanged();
    }

    @NonNull
    public Event getItem(int location) {
        return mEventList.get(location);
    }

    @Override
    public int getItemCount() {
        return mEventList.size();
    }

    @Override
    public void onBindViewHolder(FavoriteEventViewHolder holder, int position) {
        holder.bindView(mEventList.get(position));
    }

    @Override
    public FavoriteEventViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.li_favorite_event, parent, false);

        return new FavoriteEventViewHolder(itemView);
    }
}
