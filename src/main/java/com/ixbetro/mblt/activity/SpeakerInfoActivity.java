/*
 * Shows one speaker's profile: name, position, bio, a grayscale photo, social-link icons and the
 * list of the speaker's events. The activity acts as the passive view. onCreate builds the views,
 * creates a SpeakerInfoPresenter with an error handler tied to the events container, and asks it
 * to load the speaker id from the launch intent. onNewIntent asks it to reload for a new id. The
 * presenter then calls back into the show*Icon, updateSpeakerInfo, updateEventsList and
 * confirmBookmarkState methods. Event rows toggle favorites through the presenter and open the
 * event screen on a short tap.
 */
package com.ixbetro.mblt.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.ixbetro.mblt.R;
import com.ixbetro.mblt.model.Event;
import com.ixbetro.mblt.model.Section;
import com.ixbetro.mblt.model.Speaker;
import com.ixbetro.mblt.presenter.SpeakerInfoPresenter;
import com.ixbetro.mblt.utils.DateFormatter;
import com.ixbetro.mblt.utils.ErrorHandler;
import com.ixbetro.mblt.utils.GrayscaleTransform;
import com.ixbetro.mblt.utils.Intents;
import com.ixbetro.mblt.view.SpeakerInfoView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class SpeakerInfoActivity extends AppCompatActivity implements SpeakerInfoView {

    /**
     * Extra key shared by makeIntent, onCreate and onNewIntent, so all three must agree on it.
     */
    private static final String KEY_SPEAKER_ID = "SPEAKER_ID";

    /**
     * Fallback handed to the presenter when the intent carries no speaker id; the presenter
     * decides what to do with it.
     */
    private static final long ILLEGAL_ID = -1;

    private TextView mName;
    private TextView mPosition;
    private TextView mSpeakerInfo;

    private ImageView mTwitter;
    private ImageView mVk;
    private ImageView mFacebook;
    private ImageView mGithub;
    private ImageView mLinkedIn;
    private ImageView mWebsite;

    private CircleImageView mPhoto;
    private ViewGroup mEvents;

    private SpeakerInfoPresenter mPresenter;

    @NonNull
    public static Intent makeIntent(@NonNull Context context, long speakerId) {
        return new Intent(context, SpeakerInfoActivity.class)
                .putExtra(KEY_SPEAKER_ID, speakerId);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_speaker);
        initViews();
        // initViews must run first, or mEvents would still be null when it is passed to
        // ErrorHandler.get.
        mPresenter = new SpeakerInfoPresenter(this, ErrorHandler.get(mEvents));
        Bundle bundle = getIntent().getExtras();
        // With no extras at all, nothing is loaded and the screen keeps its layout defaults.
        if (bundle != null) {
            mPresenter.loadSpeakerInfo(bundle.getLong(KEY_SPEAKER_ID, ILLEGAL_ID));
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Reads the incoming intent directly rather than getIntent(), so the reload targets the
        // newly delivered speaker id.
        final long speakerId = intent.getLongExtra(KEY_SPEAKER_ID, ILLEGAL_ID);
        mPresenter.loadSpeakerInfo(speakerId);
    }

    private void initViews() {
        mName = (TextView) findViewById(R.id.tvName);
        mPosition = (TextView) findViewById(R.id.tvPosition);
        mSpeakerInfo = (TextView) findViewById(R.id.tvSpeakerInfo);
        mPhoto = (CircleImageView) findViewById(R.id.ivPhoto);
        mTwitter = (ImageView) findViewById(R.id.ivTwitter);
        mFacebook = (ImageView) findViewById(R.id.ivFacebook);
        mVk = (ImageView) findViewById(R.id.ivVk);
        mGithub = (ImageView) findViewById(R.id.ivGithub);
        mLinkedIn = (ImageView) findViewById(R.id.ivLinkedin);
        mWebsite = (ImageView) findViewById(R.id.ivWebsite);
        mEvents = (ViewGroup) findViewById(R.id.llEvents);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The toolbar must be installed before getSupportActionBar, which otherwise would not
        // refer to it.
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow behaves like the back button and returns to whatever screen opened this
        // one.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void showTwIcon(final String url) {
        mTwitter.setVisibility(View.VISIBLE);
        mTwitter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intents.openUrl(SpeakerInfoActivity.this, url);
            }
        });
    }

    @Override
    public void showFbIcon(final String url) {
        mFacebook.setVisibility(View.VISIBLE);
        mFacebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intents.openUrl(SpeakerInfoActivity.this, url);
            }
        });
    }

    @Override
    public void showVkIcon(final String url) {
        mVk.setVisibility(View.VISIBLE);
        mVk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intents.openUrl(SpeakerInfoActivity.this, url);
            }
        });
    }

    @Override
    public void showGhIcon(final String url) {
        mGithub.setVisibility(View.VISIBLE);
        mGithub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intents.openUrl(SpeakerInfoActivity.this, url);
            }
        });
    }

    @Override
    public void showLiIcon(final String url) {
        mLinkedIn.setVisibility(View.VISIBLE);
        mLinkedIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intents.openUrl(SpeakerInfoActivity.this, url);
            }
        });
    }

    @Override
    public void showWebSite(final String url) {
        mWebsite.setVisibility(View.VISIBLE);
        mWebsite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intents.openUrl(SpeakerInfoActivity.this, url);
            }
        });
    }

    @Override
    public void updateSpeakerInfo(@NonNull Speaker speaker) {
        mName.setText(speaker.getName());
        mPosition.setText(speaker.getPosition());
        mSpeakerInfo.setText(speaker.getBio());
        // Picasso loads asynchronously, showing the placeholder until the grayscale-transformed
        // photo arrives.
        Picasso.with(this)
                .load(speaker.getPhoto())
                .transform(new GrayscaleTransform())
                .placeholder(R.drawable.ph_avatar)
                .into(mPhoto);
    }

    @Override
    public void updateEventsList(List<Event> events) {
        // Clears earlier rows so a repeated call, such as after onNewIntent, replaces the list
        // instead of appending duplicates.
        mEvents.removeAllViews();
        for (final Event event : events) {
            // Inflating with the parent gives correct layout params, while attachToRoot false
            // leaves the actual adding to addView below.
            View item = getLayoutInflater().inflate(R.layout.li_event, mEvents, false);
            TextView tvStartTime = (TextView) item.findViewById(R.id.tvStartTime);
            confirmBookmarkState(tvStartTime, event.isFavorite());
            // Converts the event's full timestamp into an hours-and-minutes label for the row.
            String eventStart = DateFormatter.format(event.getStart(), DateFormatter.YYYY_MM_DDTHH_MM_SSZ, DateFormatter.HH_MM);
            tvStartTime.setText(eventStart);
            tvStartTime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The presenter receives the tapped start-time TextView itself, the same kind
                    // of view confirmBookmarkState accepts.
                    mPresenter.toggleFavorite((TextView) v, event);
                }
            });
            TextView tvRoom = (TextView) item.findViewById(R.id.tvRoom);
            Section section = event.getSection();
            // When the event has no section or its section has no room, the room label is left as
            // inflated.
            if (section != null && section.getRoom() != null) {
                tvRoom.setText(section.getRoom().getName());
            }
            TextView tvName = (TextView) item.findViewById(R.id.tvEventName);
            tvName.setText(event.getName());
            // The tag carries the event so EventItemTouchListener can read it back with getTag on
            // release.
            item.setTag(event);
            item.setOnTouchListener(new EventItemTouchListener());
            mEvents.addView(item);
        }
    }

    @Override
    public void confirmBookmarkState(TextView view, boolean isFavorite) {
        // The bookmark icon goes in the fourth, bottom slot of the relative compound drawables and
        // is swapped on every call.
        int drawableRes = isFavorite ? R.drawable.ic_bookmark_selected : R.drawable.ic_bookmark;
        Drawable drawable = ContextCompat.getDrawable(this, drawableRes);
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, drawable);
    }

    // Opens the event screen on a short tap; longer presses are ignored.
    final class EventItemTouchListener implements View.OnTouchListener {
        /**
         * Captured from the enclosing activity and used to build and start the event screen's
         * intent.
         */
        private Activity activity = SpeakerInfoActivity.this;
        /**
         * Five times the system tap timeout; if getTapTimeout() returned 100, a press shorter than
         * 500 ms would count as a tap.
         */
        private final long tapTimeout = ViewConfiguration.getTapTimeout() * 5;

        @Override
        public final boolean onTouch(View view, MotionEvent event) {
            boolean handled = false;

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Returning true for ACTION_DOWN is what lets this listener keep receiving the
                    // MOVE and UP events of the same gesture.
                    view.setPressed(true);
                    handled = true;
                    break;

                case MotionEvent.ACTION_UP:
                    view.setPressed(false);

                    // Measures the press from down to up; longer presses only clear the highlight.
                    if (event.getEventTime() - event.getDownTime() < tapTimeout) {
                        Event eventItem = (Event) view.getTag();
                        Intent intent = EventActivity.makeIntent(activity, eventItem.getId());
                        activity.startActivity(intent);
                    }
                    handled = true;
                    break;

                case MotionEvent.ACTION_MOVE:
                    // Movement clears the highlight without cancelling, so a quick release after a
                    // drag still opens the event.
                    view.setPressed(false);
                    break;
            }
            return handled;
        }
    }
}
