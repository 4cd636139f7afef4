package com.ixbetro.mblt.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixbetro.mblt.R;
import com.ixbetro.mblt.utils.PrefUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OnBoardingActivityTest {

    @Test
    public void job2OnboardingPagesThenMainScreen() {
        OnBoardingActivity activity = Robolectric.setupActivity(OnBoardingActivity.class);
        shadowOf(getMainLooper()).idle();
        ViewPager pager = activity.findViewById(R.id.vpOnboarding);
        assertEquals(2, pager.getAdapter().getCount());
        assertPage(pager, R.string.onboarding_page_one_title, R.string.onboarding_page_one_description, R.drawable.ic_splash_mark);

        View next = activity.findViewById(R.id.btnNext);
        next.performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(1, pager.getCurrentItem());
        assertPage(pager, R.string.onboarding_page_two_title, R.string.onboarding_page_two_description, R.drawable.ic_splash_bluetooth);
        // Still on the pages, so nothing has started and the flag is still set.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(PrefUtils.needShowOnBoarding(activity));

        next.performClick();
        // No idle is needed here, since the flag and the start both happen within the click.
        assertFalse(PrefUtils.needShowOnBoarding(activity));
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    /**
     * ViewPager keeps neighbouring pages as children laid side by side, so the shown page is the
     * child whose left edge is currentItem times the pager's width: with a 720 px wide pager, page
     * 1 starts at 720.
     */
    private static void assertPage(ViewPager pager, int title, int description, int image) {
        View page = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            if (child.getLeft() == pager.getCurrentItem() * pager.getWidth()) {
                page = child;
            }
        }
        assertEquals(pager.getContext().getString(title), ((TextView) page.findViewById(R.id.tvOnboardingTitle)).getText().toString());
        assertEquals(pager.getContext().getString(description), ((TextView) page.findViewById(R.id.tvOnboardingDescription)).getText().toString());
        // getCreatedFromResId gives the resource the drawable came from, so the picture is checked
        // by its id.
        assertEquals(image, shadowOf(((ImageView) page.findViewById(R.id.ivOnboardingImage)).getDrawable()).getCreatedFromResId());
    }
}
