/*
 * Shows the schedule as tabbed pages, one tab per page of the pager adapter, and acts as the view
 * its presenter drives. Views are bound and the adapter attached when the view is created, then
 * the presenter is built; each resume reloads the schedule, and the presenter answers through
 * showLoadingIndicator, showSchedule and hideLoadingIndicator. While resumed, the fragment is
 * registered on the default EventBus, turning favorite-status events into presenter calls and
 * show-event events into opening that event's screen.
 */
package com.ixbetro.mblt.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixbetro.mblt.R;
import com.ixbetro.mblt.activity.EventActivity;
import com.ixbetro.mblt.adapter.SchedulePagerAdapter;
import com.ixbetro.mblt.events.FavoriteStatusEvent;
import com.ixbetro.mblt.events.ShowEventEvent;
import com.ixbetro.mblt.model.Schedule;
import com.ixbetro.mblt.presenter.SchedulePresenter;
import com.ixbetro.mblt.utils.ErrorHandler;
import com.ixbetro.mblt.view.ScheduleView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ScheduleFragment extends Fragment implements ScheduleView {

    private ViewPager mViewPager;
    private TabLayout mTabLayout;
    private View mLoadingView;
    private View mEmptyView;
    private SchedulePagerAdapter mAdapter;
    private SchedulePresenter mPresenter;
    private View mContentView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fmt_schedule, container, false);
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onViewCreated has already run at this point, so mViewPager is bound when it is handed to
        // the error handler, and the presenter exists before onResume first uses it.
        mPresenter = new SchedulePresenter(this, ErrorHandler.get(mViewPager));
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mAdapter = new SchedulePagerAdapter(getActivity());
        mEmptyView = view.findViewById(R.id.emptyView);
        mLoadingView = view.findViewById(R.id.loadingView);
        mContentView = view.findViewById(R.id.contentView);
        mTabLayout = (TabLayout) view.findViewById(R.id.tlHalls);
        mViewPager = (ViewPager) view.findViewById(R.id.vpSchedule);
        mViewPager.setAdapter(mAdapter);
        // Tabs are built from the pager's adapter, so the adapter must be set before this call.
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with unregister in onPause, so the subscriber methods below fire only while the
        // fragment is resumed.
        EventBus.getDefault().register(this);
        getActivity().setTitle(R.string.schedule_title);
        // Runs on every resume, so coming back to this screen fetches the schedule again.
        mPresenter.loadSchedule();
    }

    @Override
    public void onPause() {
        EventBus.getDefault().unregister(this);
        super.onPause();
    }

    @Override
    public void showSchedule(List<Schedule> scheduleList) {
        // An empty list leaves the adapter's previous data in place and only swaps which panel is
        // visible.
        if (scheduleList.isEmpty()) {
            mEmptyView.setVisibility(View.VISIBLE);
            mContentView.setVisibility(View.GONE);
        } else {
            mAdapter.changeDataSet(scheduleList);
            mEmptyView.setVisibility(View.GONE);
            mContentView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showLoadingIndicator() {
        // Posting to the main looper lets the presenter call this from any thread while the
        // visibility changes still run on the UI thread.
        new Handler(Looper.getMainLooper()).post(() -> {
            mContentView.setVisibility(View.GONE);
            mLoadingView.setVisibility(View.VISIBLE);
        });
    }

    @Override
    public void hideLoadingIndicator() {
        // Only the spinner is hidden; the content panel stays gone until showSchedule chooses
        // which panel to show.
        new Handler(Looper.getMainLooper()).post(() -> mLoadingView.setVisibility(View.GONE));
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void onEvent(FavoriteStatusEvent event) {
        // The event carries the item whose favorite mark was toggled, and the presenter applies
        // the change.
        mPresenter.toggleFavorite(event.getMbltEvent());
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void onEvent(ShowEventEvent event) {
        // Opens the event screen by id, so the activity gets only the id from the event.
        startActivity(EventActivity.makeIntent(getActivity(), event.getEvent().getId()));
    }
}
