/*
 * Turns a list of Schedule objects into ViewPager pages, one per Schedule, titled with its room's
 * name. Each page is a freshly built RecyclerView driven by its own ScheduleListAdapter, which
 * holds that Schedule's events. changeDataSet replaces the list; because getItemPosition answers
 * POSITION_NONE for every page, the pager destroys and rebuilds all pages instead of keeping old
 * ones. The constructor's Context is used to build the lists and to read the margin size.
 */
package com.ixbetro.mblt.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.ixbetro.mblt.R;
import com.ixbetro.mblt.model.Schedule;

import java.util.Collections;
import java.util.List;

/**
 * Pager adapter for {@link android.support.v4.view.ViewPager}, which displays list of Schedule by
 * room
 */

public class SchedulePagerAdapter extends PagerAdapter {
    @NonNull
    private final Context mContext;
    private List<Schedule> mSchedule = Collections.emptyList();

    /**
     * Constructor which init {@link Context} for {@link PagerAdapter}
     *
     * @param context context
     */
    public SchedulePagerAdapter(@NonNull Context context) {
        mContext = context;
    }

    /**
     * Change list with items
     *
     * @param list new list with items
     */
    public void changeDataSet(@NonNull List<Schedule> list) {
        // A read-only wrapper over the caller's list; the page count and titles follow that list
        // directly.
        mSchedule = Collections.unmodifiableList(list);

        notifyDataSetChanged();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return mSchedule.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting every page as gone is what makes notifyDataSetChanged recreate the pages.
        // Without it, the pager would keep showing the old RecyclerViews after the data changes.
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Requires each Schedule to carry a Room, since getRoom() is dereferenced without a check.
        return mSchedule.get(position).getRoom().getName();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // padding_small is used as the top and bottom margin only; there is no side margin.
        int verticalSpace = mContext.getResources().getDimensionPixelSize(R.dimen.padding_small);

        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT);
        layoutParams.setMargins(0, verticalSpace, 0, verticalSpace);

        RecyclerView scheduleList = new RecyclerView(mContext);
        // Each page gets its own adapter, so pages never share list state.
        ScheduleListAdapter scheduleListAdapter = new ScheduleListAdapter();

        scheduleListAdapter.changeDataSet(mSchedule.get(position).getEvents());

        scheduleList.setLayoutManager(new LinearLayoutManager(mContext));
        scheduleList.setItemAnimator(new DefaultItemAnimator());
        scheduleList.setLayoutParams(layoutParams);
        scheduleList.setAdapter(scheduleListAdapter);

        // The RecyclerView itself is returned as the page key, which matches the identity check in
        // isViewFromObject.
        container.addView(scheduleList);

        return scheduleList;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
