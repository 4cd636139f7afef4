/*
 * Fills one list row for an Event. bindView writes the start time reformatted to hours and
 * minutes, the event name and, if present, the room name. It then has addSpeaker inflate one
 * sub-row per Speaker into the speakers container, with gray text, and with an avatar and company
 * logo loaded through Picasso when their URLs are non-empty. The constructor looks up the views
 * once and marks the holder non-recyclable, so each holder stays with the row it was created for.
 */
package com.ixbetro.mblt.adapter.viewholder;

import android.content.res.ColorStateList;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.ixbetro.mblt.R;
import com.ixbetro.mblt.model.Event;
import com.ixbetro.mblt.model.Room;
import com.ixbetro.mblt.model.Speaker;
import com.ixbetro.mblt.utils.DateFormatter;

import java.util.List;

/**
 * View represents single {@link Event} list item
 */
public class FavoriteEventViewHolder extends RecyclerView.ViewHolder {
    private TextView mStartTime;
    private TextView mEventName;
    private TextView mRoomName;
    /**
     * Container that receives one inflated li_speaker_schedule view per speaker.
     */
    private ViewGroup mSpeakersGroup;

    /**
     * Constructor for creating {@link RecyclerView.ViewHolder} and and view containing
     *
     * @param itemView view that containing in view holder
     */
    public FavoriteEventViewHolder(View itemView) {
        super(itemView);

        mStartTime = (TextView) itemView.findViewById(R.id.tvStartTime);
        mRoomName = (TextView) itemView.findViewById(R.id.tvRoom);
        mEventName = (TextView) itemView.findViewById(R.id.tvEventName);
        mSpeakersGroup = (ViewGroup) itemView.findViewById(R.id.llSpeakers);

        // With recycling off, RecyclerView does not reuse this holder for another position, so the
        // speaker sub-views built for one event never carry over to another.
        setIsRecyclable(false);
    }

    private void addSpeaker(List<Speaker> speakers) {
        // A null or empty list returns before the container is cleared, so any speaker rows
        // already there stay in place.
        if (speakers == null || speakers.isEmpty()) {
            return;
        }

        // Clearing first means a repeated call with a non-empty list replaces the rows instead of
        // appending to them.
        mSpeakersGroup.removeAllViews();

        // The color and the Picasso instance are fetched once, outside the loop, and shared by every
        // row.
        ColorStateList textColorGray808083 = ContextCompat.getColorStateList(itemView.getContext(), R.color.text_gray_808083);
        Picasso imageLoader = Picasso.with(itemView.getContext());

        for (Speaker speaker : speakers) {
            // get view into variables
            View speakerView = LayoutInflater.from(itemView.getContext())
                    .inflate(R.layout.li_speaker_schedule, mSpeakersGroup, false);
            TextView name = (TextView) speakerView.findViewById(R.id.tvName);
            TextView position = (TextView) speakerView.findViewById(R.id.tvPosition);

            // set text color
            name.setTextColor(textColorGray808083);
            position.setTextColor(textColorGray808083);

            // avatar
            if (!TextUtils.isEmpty(speaker.getPhoto())) {
                ImageView avatar = (ImageView) speakerView.findViewById(R.id.civAvatar);

                imageLoader.load(speaker.getPhoto()).into(avatar);
            }

            // company logo
            if (!TextUtils.isEmpty(speaker.getCompany().getLogo())) {
                ImageView companyLogo = (ImageView) speakerView.findViewById(R.id.ivCompanyLogo);

                imageLoader.load(speaker.getCompany().getLogo()).into(companyLogo);
                companyLogo.setVisibility(View.VISIBLE);
            }

            // another view text
            name.setText(speaker.getName());
            position.setText(speaker.getPosition());

            // add view to speakers group
            mSpeakersGroup.addView(speakerView);
        }
    }

    /**
     * Bind data to a view
     *
     * @param event event object
     */
    public void bindView(Event event) {
        // Parses the start string with the YYYY_MM_DDTHH_MM_SSZ pattern and renders it with HH_MM,
        // so only the time of day shows.
        mStartTime.setText(DateFormatter.format(event.getStart(), DateFormatter.YYYY_MM_DDTHH_MM_SSZ, DateFormatter.HH_MM));
        mEventName.setText(event.getName());
        Room room = event.getRoom();
        // Without a room, the room text is left as the layout set it.
        if (room != null) {
            mRoomName.setText(room.getName());
        }

        addSpeaker(event.getSpeakers());
    }
}
