/*
 * Lists speakers in a vertical RecyclerView and opens a speaker's details when a row is tapped,
 * acting as the view its presenter drives. The adapter is made with the fragment, the list is
 * configured when the view is created, and the presenter is then built and asked to load once in
 * onActivityCreated rather than on each resume. Results come back through showSpeakers and the
 * loading-indicator methods, the latter posting to the main thread. SpeakerTapListener, handed to
 * ItemTouchListenerImpl, turns a confirmed tap into the speaker under it and starts that speaker's
 * screen.
 */
package com.ixbetro.mblt.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.ixbetro.mblt.R;
import com.ixbetro.mblt.activity.SpeakerInfoActivity;
import com.ixbetro.mblt.adapter.SpeakersAdapter;
import com.ixbetro.mblt.model.Speaker;
import com.ixbetro.mblt.presenter.SpeakersPresenter;
import com.ixbetro.mblt.utils.ErrorHandler;
import com.ixbetro.mblt.utils.ItemTouchListenerImpl;
import com.ixbetro.mblt.utils.SpeakersDividerDecoration;
import com.ixbetro.mblt.view.SpeakersView;

import java.util.List;

public class SpeakersFragment extends Fragment implements SpeakersView {

    private RecyclerView mRecyclerView;

    private View mLoadingView;
    private View mEmptyView;

    private SpeakersAdapter mAdapter;
    private SpeakersPresenter mPresenter;

    public SpeakersFragment() {
        // Created with the fragment rather than with its view, so the same adapter instance is
        // attached again if the view is recreated.
        mAdapter = new SpeakersAdapter();
    }

    @Nullable

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fmt_speakers, container, false);
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onViewCreated has run by now, so mRecyclerView is already bound when passed to the error
        // handler.
        mPresenter = new SpeakersPresenter(this, ErrorHandler.get(mRecyclerView));
        // Loading happens once here, so resuming the fragment shows the previously loaded list
        // without refetching.
        mPresenter.loadInfo();
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mEmptyView = view.findViewById(R.id.emptyView);
        mLoadingView = view.findViewById(R.id.loadingView);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.rvSpeakers);
        // A LinearLayoutManager built only from a context lays rows out in a single vertical
        // column.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.addItemDecoration(new SpeakersDividerDecoration(getActivity()));
        // Single taps are routed through the gesture listener below instead of per-row click
        // handlers.
        mRecyclerView.addOnItemTouchListener(new ItemTouchListenerImpl(getActivity(), new SpeakerTapListener()));
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        getActivity().setTitle(R.string.speakers_title);
    }

    @Override
    public void showSpeakers(List<Speaker> speakers) {
        // For an empty result the adapter keeps its old data; only the empty panel replaces the
        // list.
        if (speakers.isEmpty()) {
            mRecyclerView.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.VISIBLE);
        } else {
            mAdapter.changeDataSet(speakers);
            mRecyclerView.setVisibility(View.VISIBLE);
            mEmptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLoadingIndicator() {
        // Posting lets the presenter call this off the UI thread.
        new Handler(Looper.getMainLooper()).post(() ->
                mLoadingView.setVisibility(View.VISIBLE)
        );
    }

    @Override
    public void hideLoadingIndicator() {
        new Handler(Looper.getMainLooper()).post(() ->
                mLoadingView.setVisibility(View.GONE)
        );
    }

    // Opens the details of the speaker whose row was tapped.
    final class SpeakerTapListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public final boolean onSingleTapConfirmed(MotionEvent e) {
            boolean result = false;
            // Coordinates are relative to the RecyclerView, so this yields the row under the
            // finger, or null when no row is there.
            final View child = mRecyclerView.findChildViewUnder(e.getX(), e.getY());
            if (child != null) {
                // The adapter position is used rather than the child's index, since recycled
                // children sit in a different order from the data.
                int position = mRecyclerView.getChildAdapterPosition(child);
                Speaker speaker = mAdapter.getItem(position);
                startActivity(SpeakerInfoActivity.makeIntent(getActivity(), speaker.getId()));
                result = true;
            }
            // A hit on a row always consumes the tap; otherwise the default listener decides the
            // return value.
            return result || super.onSingleTapConfirmed(e);
        }
    }

}
