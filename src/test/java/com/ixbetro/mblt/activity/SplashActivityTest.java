package com.ixbetro.mblt.activity;

import android.content.Intent;

import com.ixbetro.mblt.AppTestCase;
import com.ixbetro.mblt.utils.PrefUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class SplashActivityTest extends AppTestCase {

    @Test
    public void job1StartOpensOnboardingFirstThenMain() {
        SplashActivity first = Robolectric.setupActivity(SplashActivity.class);
        Intent next = shadowOf(first).getNextStartedActivity();
        assertEquals(OnBoardingActivity.class.getName(), next.getComponent().getClassName());

        PrefUtils.confirmOnBoardingCompleted(first);
        SplashActivity later = Robolectric.setupActivity(SplashActivity.class);
        assertEquals(MainActivity.class.getName(), shadowOf(later).getNextStartedActivity().getComponent().getClassName());
    }
}
