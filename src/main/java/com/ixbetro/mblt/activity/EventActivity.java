/*
 * Shows one conference event. The activity reads an event id from its intent and hands it to
 * EventPresenter. The presenter then pushes the title, content and favourite state back through
 * the ReportView methods. Taps on the bookmark icon go to the presenter, which answers through
 * showAsFavorite. The views must be bound before the presenter is made, because its error handler
 * is attached to the speakers container.
 */
package com.ixbetro.mblt.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixbetro.mblt.R;
import com.ixbetro.mblt.model.Event;
import com.ixbetro.mblt.model.Speaker;
import com.ixbetro.mblt.presenter.EventPresenter;
import com.ixbetro.mblt.utils.ErrorHandler;
import com.ixbetro.mblt.view.ReportView;

/**
 * Screen for one event, loaded by id from the launching intent; the presenter fills it through the
 * ReportView callbacks below.
 */
public class EventActivity extends AppCompatActivity implements ReportView {

    /**
     * Extra name shared by makeIntent and onCreate; both must use it for the id to arrive.
     */
    private static final String KEY_EVENT_ID = "EVENT_ID";

    /**
     * Sentinel passed to the presenter when the intent carries no event id.
     */
    private static final long ILLEGAL_ID = -1;

    private TextView mName;
    private TextView mDescription;
    private ViewGroup mSpeakers;
    private ImageView mFavorite;

    private EventPresenter mPresenter;

    @NonNull
    public static Intent makeIntent(@NonNull Context context, long eventId) {
        return new Intent(context, EventActivity.class)
                .putExtra(KEY_EVENT_ID, eventId);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_event);
        initViews();
        // initViews must run first: mSpeakers is passed to ErrorHandler.get and would otherwise
        // still be null.
        mPresenter = new EventPresenter(this, ErrorHandler.get(mSpeakers));
        // An intent built by makeIntent always carries the id; any other launch gives ILLEGAL_ID
        // (-1).
        mPresenter.loadEventById(getIntent().getLongExtra(KEY_EVENT_ID, ILLEGAL_ID));
    }

    private void initViews() {
        mName = (TextView) findViewById(R.id.tvEventName);
        mDescription = (TextView) findViewById(R.id.tvDescription);
        mSpeakers = (ViewGroup) findViewById(R.id.llSpeakers);
        mFavorite = (ImageView) findViewById(R.id.ivFavorite);
        // The listener reads mPresenter only when clicked, after onCreate has assigned it, so
        // wiring it before the presenter exists is fine.
        mFavorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.toggleFavorite();
            }
        });
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
    }

    @Override
    public void updateTitle(String time, String room) {
        setTitle(getString(R.string.event_title, time, room));
    }

    @Override
    public void updateContent(@NonNull Event event) {
        mName.setText(event.getName());
        mDescription.setText(event.getDescription());
        // Clears earlier rows, so a repeated update replaces the speaker list instead of appending
        // to it.
        mSpeakers.removeAllViews();
        for (Speaker speaker : event.getSpeakers()) {
            // Inflated against the container only to get its layout params (attach is false);
            // addView below attaches each row once.
            View item = getLayoutInflater().inflate(R.layout.li_speaker_schedule, mSpeakers, false);
            ((TextView) item.findViewById(R.id.tvName)).setText(speaker.getName());
            ((TextView) item.findViewById(R.id.tvPosition)).setText(speaker.getPosition());
            mSpeakers.addView(item);
        }
    }

    @Override
    public void showDefaultTitle() {
        setTitle(R.string.event_default_title);
    }

    @Override
    public void showAsFavorite(boolean isFavorite) {
        // The control stays hidden until the loaded event's state is known.
        mFavorite.setImageResource(isFavorite ? R.drawable.ic_bookmark_white_selected : R.drawable.ic_bookmark_white);
        mFavorite.setVisibility(View.VISIBLE);
    }
}
