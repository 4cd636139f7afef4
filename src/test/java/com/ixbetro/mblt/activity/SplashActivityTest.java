/*
 * Checks the splash routing. Before onboarding is confirmed in preferences, the splash starts
 * OnBoardingActivity. After PrefUtils.confirmOnBoardingCompleted, a new splash starts
 * MainActivity, and the splash's activity info must carry FLAG_NO_HISTORY.
 */
package com.ixbetro.mblt.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import com.ixbetro.mblt.AppTestCase;
import com.ixbetro.mblt.utils.PrefUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class SplashActivityTest extends AppTestCase {

    @Test
    public void job1StartOpensOnboardingFirstThenMain() throws PackageManager.NameNotFoundException {
        SplashActivity first = Robolectric.setupActivity(SplashActivity.class);
        Intent next = shadowOf(first).getNextStartedActivity();
        assertEquals(OnBoardingActivity.class.getName(), next.getComponent().getClassName());
        // Masking with FLAG_NO_HISTORY isolates that one bit, so other flags declared for the
        // activity do not affect the comparison.
        assertEquals("the splash leaves no history", ActivityInfo.FLAG_NO_HISTORY,
                first.getPackageManager().getActivityInfo(first.getComponentName(), 0).flags & ActivityInfo.FLAG_NO_HISTORY);

        PrefUtils.confirmOnBoardingCompleted(first);
        SplashActivity later = Robolectric.setupActivity(SplashActivity.class);
        assertEquals(MainActivity.class.getName(), shadowOf(later).getNextStartedActivity().getComponent().getClassName());
    }
}
