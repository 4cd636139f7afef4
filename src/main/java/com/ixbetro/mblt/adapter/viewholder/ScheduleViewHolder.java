/*
 * Displays one schedule Event row and turns touches on it into bus events. bindView fills the
 * start time, name, bookmark icon and one sub-row per speaker, and stores the Event in mEvent for
 * the touch handler. A single TouchListener serves both the whole row and the start-time view. A
 * short tap on the start time flips the event's favorite flag and posts FavoriteStatusEvent; a
 * short tap elsewhere posts ShowEventEvent. Both go to the default EventBus, and both are skipped
 * before bindView has run and for special events.
 */
package com.ixbetro.mblt.adapter.viewholder;

import android.content.res.ColorStateList;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.MotionEventCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.ixbetro.mblt.R;
import com.ixbetro.mblt.events.FavoriteStatusEvent;
import com.ixbetro.mblt.events.ShowEventEvent;
import com.ixbetro.mblt.model.Event;
import com.ixbetro.mblt.model.Speaker;
import com.ixbetro.mblt.utils.DateFormatter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ScheduleViewHolder extends RecyclerView.ViewHolder {
    private TextView mStartTime;
    private TextView mName;
    private ViewGroup mSpeakers;

    /**
     * Null until bindView runs; the touch handler checks it before posting anything.
     */
    @Nullable
    private Event mEvent;

    /**
     * Bookmark icon chosen from the favorite state at bind time and drawn below the start time.
     */
    @DrawableRes
    private int mBookmarkDefaultRes;
    /**
     * White variant chosen from the same favorite state at bind time.
     */
    @DrawableRes
    private int mBookmarkSelectedRes;

    public ScheduleViewHolder(View itemView) {
        super(itemView);

        // Not recyclable, so the speaker views and the stored Event stay tied to one row.
        setIsRecyclable(false);

        mStartTime = (TextView) itemView.findViewById(R.id.tvStartTime);
        mName = (TextView) itemView.findViewById(R.id.tvSectionName);
        mSpeakers = (ViewGroup) itemView.findViewById(R.id.llSpeakers);
        TouchListener touchListener = new TouchListener();
        // The same listener instance serves both views; onTouch tells them apart by view id.
        itemView.setOnTouchListener(touchListener);

        // Giving the start time its own listener lets it take the whole gesture starting on it, so
        // a tap there is handled as the bookmark toggle rather than as a row tap.
        mStartTime.setOnTouchListener(touchListener);
    }

    /**
     * Each call only adds rows and nothing removes earlier ones, so this relies on bindView
     * running once per holder.
     */
    private void addSpeakers(List<Speaker> speakers, int colorRes) {
        // The color resource comes from the adapter, which picks white or gray by row type; it is
        // resolved once and shared by every speaker row.
        ColorStateList textColor = ContextCompat.getColorStateList(itemView.getContext(), colorRes);
        Picasso imageLoader = Picasso.with(itemView.getContext());

        for (Speaker speaker : speakers) {
            // get view into variables
            View speakerView = LayoutInflater.from(itemView.getContext())
                    .inflate(R.layout.li_speaker_schedule, mSpeakers, false);
            TextView name = (TextView) speakerView.findViewById(R.id.tvName);
            TextView position = (TextView) speakerView.findViewById(R.id.tvPosition);

            // set text color
            name.setTextColor(textColor);
            position.setTextColor(textColor);

            // avatar
            if (!TextUtils.isEmpty(speaker.getPhoto())) {
                ImageView avatar = (ImageView) speakerView.findViewById(R.id.civAvatar);

                imageLoader.load(speaker.getPhoto()).into(avatar);
            }

            // company logo
            ImageView companyLogo = (ImageView) speakerView.findViewById(R.id.ivCompanyLogo);

            imageLoader.load(speaker.getCompany().getLogo())
                    .placeholder(R.drawable.ph_company_logo)
                    .into(companyLogo);
            companyLogo.setVisibility(View.VISIBLE);

            // another view text
            name.setText(speaker.getName());
            position.setText(speaker.getPosition());

            // add view to speakers group
            mSpeakers.addView(speakerView);
        }
    }

    public void bindView(@NonNull Event event, int subtextColorRes) {
        mEvent = event;

        // Parses the start with the YYYY_MM_DDTHH_MM_SSZ pattern and re-renders it with HH_MM.
        String startTime = DateFormatter.format(event.getStart(), DateFormatter.YYYY_MM_DDTHH_MM_SSZ, DateFormatter.HH_MM);

        mStartTime.setText(startTime);
        mName.setText(event.getName());

        // Only events with content get a bookmark icon; the rest keep the layout's drawables. For
        // example, a favorite event gets ic_bookmark_selected and a non-favorite one gets
        // ic_bookmark.
        if (event.hasContent()) {
            mBookmarkDefaultRes = mEvent.isFavorite() ? R.drawable.ic_bookmark_selected : R.drawable.ic_bookmark;
            mBookmarkSelectedRes = mEvent.isFavorite() ? R.drawable.ic_bookmark_white_selected : R.drawable.ic_bookmark_white;

            // The resource goes in the bottom slot, so the icon appears under the time text.
            mStartTime.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, mBookmarkDefaultRes);
        }

        addSpeakers(event.getSpeakers(), subtextColorRes);
    }

    final class TouchListener
            implements View.OnTouchListener {
        private final long tapTimeout;

        private TouchListener() {
            // The long cutoff is five system tap timeouts. If the tap timeout were 100 ms, the
            // cutoff would be 500 ms: an ACTION_UP 499 ms after ACTION_DOWN counts as a tap, and
            // one at 500 ms does not.
            tapTimeout = ViewConfiguration.getTapTimeout() * 5;
        }

        @Override
        public final boolean onTouch(View view, MotionEvent event) {
            // The default case is written first, but Java still matches the explicit cases, so
            // only unlisted actions return false.
            switch (MotionEventCompat.getActionMasked(event)) {
                default:
                    return false;
                case MotionEvent.ACTION_DOWN:
                    // Returning true on down is what makes the later move and up events reach this
                    // listener.
                    itemView.setPressed(true);
                    return true;
                case MotionEvent.ACTION_MOVE:
                case MotionEvent.ACTION_SCROLL:
                    // Movement within one tap timeout of the down is ignored and the row stays
                    // pressed; later movement falls through and clears the pressed state like a
                    // cancel. For example, with a 100 ms timeout a move at 80 ms keeps the row
                    // pressed, while one at 150 ms unpresses it.
                    if (event.getEventTime() - event.getDownTime() <= ViewConfiguration.getTapTimeout())
                        return false;
                    // fall through

                case MotionEvent.ACTION_CANCEL:
                    itemView.setPressed(false);
                    return false;
                case MotionEvent.ACTION_UP:
                    // A release acts only if it comes before the long cutoff, the row is bound,
                    // and the event is not special.
                    if (event.getEventTime() - event.getDownTime() < tapTimeout && mEvent != null && !mEvent.isSpecial()) {
                        if (view.getId() == R.id.tvStartTime) {
                            if (mEvent != null) {
                                // Flips the flag on the shared Event object itself before posting
                                // it, so subscribers receive the already-toggled state.
                                mEvent.setFavorite(!mEvent.isFavorite());
                                EventBus.getDefault().post(new FavoriteStatusEvent(mEvent));
                            }
                        } else {
                            EventBus.getDefault().post(new ShowEventEvent(mEvent));
                        }
                    }
                    // Returning true on up stops the view's own touch handling from also running
                    // for this gesture.
                    itemView.setPressed(false);
                    return true;
            }
        }
    }
}
