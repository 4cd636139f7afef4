/*
 * Lists Speaker rows in a RecyclerView. changeDataSet wraps the given list read-only and requests
 * a full rebind, onCreateViewHolder inflates li_speaker for each holder, and onBindViewHolder
 * hands the Speaker at that position to SpeakerViewHolder.bindView. getItem reads from the same
 * list, so its indexes match the displayed positions.
 */
package com.ixbetro.mblt.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixbetro.mblt.R;
import com.ixbetro.mblt.adapter.viewholder.SpeakerViewHolder;
import com.ixbetro.mblt.model.Speaker;

import java.util.Collections;
import java.util.List;

public class SpeakersAdapter extends RecyclerView.Adapter<SpeakerViewHolder> {
    private List<Speaker> mSpeakers = Collections.emptyList();

    /**
     * Change existing data set and notify a {@link RecyclerView}
     *
     * @param list list with items
     */
    public void changeDataSet(@NonNull List<Speaker> list) {
        // The wrapper stops writes through the adapter but still tracks changes the caller makes
        // to the original list.
        mSpeakers = Collections.unmodifiableList(list);

        notifyDataSetChanged();
    }

    @NonNull
    public Speaker getItem(int location) {
        // Throws IndexOutOfBoundsException for a location outside 0 to getItemCount() minus one.
        return mSpeakers.get(location);
    }

    @Override
    public int getItemCount() {
        return mSpeakers.size();
    }

    @Override
    public void onBindViewHolder(SpeakerViewHolder holder, int position) {
        holder.bindView(mSpeakers.get(position));
    }

    @Override
    public SpeakerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.li_speaker, parent, false);

        return new SpeakerViewHolder(itemView);
    }
}
