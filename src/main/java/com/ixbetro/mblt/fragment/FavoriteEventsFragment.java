/*
 * Lists the user's favorite events in a RecyclerView: a tap on a row opens the event and a long
 * press offers to remove it. onViewCreated wires the list, its adapter and a touch listener.
 * onActivityCreated then creates the FavoriteEventsPresenter. Every onResume asks the presenter to
 * load favorites again, so the list is rebuilt each time the screen comes back. The presenter
 * answers through showEvents and the loading and content calls. A long press opens
 * RemoveFromFavoriteDialog, whose confirm button hands the pressed event to the presenter for
 * removal.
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
import com.ixbetro.mblt.activity.EventActivity;
import com.ixbetro.mblt.adapter.FavoriteEventsAdapter;
import com.ixbetro.mblt.dialog.RemoveFromFavoriteDialog;
import com.ixbetro.mblt.model.Event;
import com.ixbetro.mblt.presenter.FavoriteEventsPresenter;
import com.ixbetro.mblt.utils.ErrorHandler;
import com.ixbetro.mblt.utils.ItemTouchListenerImpl;
import com.ixbetro.mblt.view.FavoriteEventsView;

import java.util.List;

import rx.functions.Action0;

/**
 * Fragment responsible for user's favorite events.
 * Contains {@link com.ixbetro.mblt.adapter.FavoriteEventsAdapter RecyclerView.Adapter} as a data source for list.
 * Shows list of favorite events.
 * Performs {@link FavoriteEventsPresenter}.
 */
public class FavoriteEventsFragment extends Fragment implements FavoriteEventsView {
    FavoriteEventsPresenter mPresenter;
    /**
     * Created with the fragment, so it outlives a recreated view; it is set on each new
     * RecyclerView in onViewCreated.
     */
    private FavoriteEventsAdapter mAdapter = new FavoriteEventsAdapter();
    private RecyclerView mRecyclerView;
    private View mEmptyView;
    private View mLoadingView;

    @Override
    public void hideContent() {
        // Posted to the main looper so the presenter may call from any thread; posts run in the
        // order they were made.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                mRecyclerView.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void hideLoadingIndicator() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                mLoadingView.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Needs mRecyclerView, which onViewCreated sets before this runs; onResume then relies on
        // the presenter being set.
        mPresenter = new FavoriteEventsPresenter(this, ErrorHandler.get(mRecyclerView));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fmt_favorite_events, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        getActivity().setTitle(R.string.favorite_events_title);
        mPresenter.loadFavoriteEvents();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mEmptyView = view.findViewById(R.id.emptyView);
        mLoadingView = view.findViewById(R.id.loadingView);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.rvFavoriteEvents);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // Taps and long presses on rows are handled by EventGestureListener.
        mRecyclerView.addOnItemTouchListener(new ItemTouchListenerImpl(
                getActivity(), new EventGestureListener()));
        mRecyclerView.setAdapter(mAdapter);

    }

    @Override
    public void showEvents(List<Event> mbltEvents) {
        // On an empty list the adapter keeps its previous items, but the list is hidden behind the
        // empty view. Unlike the posted calls, this changes views directly and must run on the
        // main thread.
        if (!mbltEvents.isEmpty()) {
            mAdapter.changeDataSet(mbltEvents);
            mEmptyView.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        } else {
            mEmptyView.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLoadingIndicator() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                mLoadingView.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Maps a touch point to a row: findChildViewUnder gives the row under the finger, and
     * getChildAdapterPosition gives its index in the adapter.
     */
    final class EventGestureListener extends GestureDetector.SimpleOnGestureListener {
        private EventGestureListener() {
        }

        @Override
        public final void onLongPress(MotionEvent e) {
            View childView = mRecyclerView.findChildViewUnder(e.getX(), e.getY());
            if (childView != null) {
                int position = mRecyclerView.getChildAdapterPosition(childView);
                // A row that is being removed has no position any more.
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                // Captured now, so confirming the dialog later removes this event even if the list
                // has changed in the meantime.
                final Event mbltEvent = mAdapter.getItem(position);
                RemoveFromFavoriteDialog.show(getFragmentManager(), new Action0() {
                    @Override
                    public void call() {
                        mPresenter.removeFromFavorite(mbltEvent);
                    }
                });
            }
        }

        @Override
        public final boolean onSingleTapConfirmed(MotionEvent e) {

            View childView = mRecyclerView.findChildViewUnder(e.getX(), e.getY());
            if (childView != null) {
                int position = mRecyclerView.getChildAdapterPosition(childView);
                if (position == RecyclerView.NO_POSITION) {
                    // A tap on a row that is being removed is reported as handled but opens
                    // nothing.
                    return true;
                }
                Event event = mAdapter.getItem(position);
                // Only the event id is passed to EventActivity.
                startActivity(EventActivity.makeIntent(getActivity(), event.getId()));
            }
            // True for any tap on a row. A tap on empty space falls to the default handler, which
            // returns false.
            return childView != null || super.onSingleTapConfirmed(e);

        }
    }
}
