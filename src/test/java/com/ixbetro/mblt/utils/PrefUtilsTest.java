/*
 * Checks PrefUtils' first-launch defaults (onboarding needed, beacon scanning not allowed) and
 * that setting either flag leaves the other unchanged.
 */
package com.ixbetro.mblt.utils;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PrefUtilsTest {

    @Test
    public void flagsStartAsFirstLaunchAndChangeSeparately() {
        // Robolectric gives each test a fresh application with empty preferences, so the defaults
        // are what is seen first.
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(PrefUtils.needShowOnBoarding(app));
        assertFalse(PrefUtils.isBeaconScanningAllowed(app));
        PrefUtils.allowBeaconScanning(app);
        assertTrue(PrefUtils.isBeaconScanningAllowed(app));
        // Allowing scanning does not mark onboarding as done.
        assertTrue(PrefUtils.needShowOnBoarding(app));
        PrefUtils.confirmOnBoardingCompleted(app);
        PrefUtils.disallowBeaconScanning(app);
        assertFalse(PrefUtils.isBeaconScanningAllowed(app));
        assertFalse(PrefUtils.needShowOnBoarding(app));
    }
}
