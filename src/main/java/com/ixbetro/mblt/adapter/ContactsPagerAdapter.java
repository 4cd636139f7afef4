package com.ixbetro.mblt.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.ixbetro.mblt.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter for {@link android.support.v4.view.ViewPager}, which displays contacts activity
 */

public class ContactsPagerAdapter extends PagerAdapter {
    /**
     * Page count comes from this array, not from mViews. Any list passed to changeDataSet must
     * hold at least two views, in the same order as these titles.
     */
    private final int TITLES[] = new int[]{R.string.contacts_tab_contacts, R.string.contacts_tab_scheme};

    private List<View> mViews = new ArrayList<>(2);
    private Context mCtx;

    /**
     * Constructor, that init {@link Context} for this {@link PagerAdapter}, which need in
     * {@link ContactsPagerAdapter#getPageTitle(int)}
     *
     * @param ctx context
     */
    public ContactsPagerAdapter(@NonNull Context ctx) {
        mCtx = ctx;
    }

    /**
     * Change existing data set and notify {@link PagerAdapter}
     *
     * @param list list with adapter data
     */
    public void changeDataSet(@NonNull List<View> list) {
        mViews = list;

        notifyDataSetChanged();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return TITLES.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mCtx.getString(TITLES[position]);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Views are reused, not created. destroyItem removes each one from the container, so it
        // can be added again when the page comes back.
        View view = mViews.get(position);
        container.addView(view);

        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the view itself as the page key, so an identity check is enough.
        return view == object;
    }
}
