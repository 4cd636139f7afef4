/*
 * Builds the two onboarding pages of a ViewPager on demand. instantiateItem inflates a fresh page
 * layout, fills its title, description and image from the three resource arrays at the same index,
 * and adds it to the container; destroyItem removes it again. The page view itself is the key
 * object handed back to the pager, which is why isViewFromObject compares by identity.
 */
package com.ixbetro.mblt.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixbetro.mblt.R;

/**
 * Basic {@link PagerAdapter} for onboarding pages
 */

public class OnBoardingPagerAdapter extends PagerAdapter {

    /**
     * Must not exceed the length of the three arrays below, or instantiateItem would index past
     * them and throw ArrayIndexOutOfBoundsException.
     */
    private static final int VIEW_PAGER_SIZE = 2;
    /**
     * Entry i of mTitle, mDescription and mImages together make page i, so the arrays must stay
     * the same length and in the same order.
     */
    private int[] mTitle = new int[]{
            R.string.onboarding_page_one_title,
            R.string.onboarding_page_two_title
    };
    private int[] mDescription = new int[]{
            R.string.onboarding_page_one_description,
            R.string.onboarding_page_two_description
    };
    private int[] mImages = new int[]{
            R.drawable.ic_splash_mark,
            R.drawable.ic_splash_bluetooth
    };

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return VIEW_PAGER_SIZE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Passing the container with attachToRoot false only supplies layout params; the explicit
        // addView below is what attaches the page, exactly once.
        View contentView = LayoutInflater.from(container.getContext())
                .inflate(R.layout.onboarding_page, container, false);
        TextView title = (TextView) contentView.findViewById(R.id.tvOnboardingTitle);
        TextView description = (TextView) contentView.findViewById(R.id.tvOnboardingDescription);
        ImageView image = (ImageView) contentView.findViewById(R.id.ivOnboardingImage);

        title.setText(mTitle[position]);
        description.setText(mDescription[position]);
        image.setImageResource(mImages[position]);

        container.addView(contentView);
        return contentView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
