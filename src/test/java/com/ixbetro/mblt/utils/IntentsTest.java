/*
 * Checks that Intents.openUrl starts a Custom Tabs view intent for the trimmed URL, with the app's
 * toolbar colour and URL-bar hiding; Robolectric records the started intent instead of launching
 * anything.
 */
package com.ixbetro.mblt.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.customtabs.CustomTabsIntent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class IntentsTest {

    @Test
    public void openUrlLaunchesCustomTabWithTrimmedUrl() {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        Intents.openUrl(activity, "  https://twitter.com/anna.example \n");

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://twitter.com/anna.example", intent.getDataString());
        // The session extra is present even without a bound session, and it is what makes a
        // browser treat the intent as a custom tab.
        assertTrue(intent.hasExtra(CustomTabsIntent.EXTRA_SESSION));
        // The default of 0 makes a missing colour extra fail the check.
        assertEquals(Color.parseColor("#224DBA"), intent.getIntExtra(CustomTabsIntent.EXTRA_TOOLBAR_COLOR, 0));
        assertTrue(intent.getBooleanExtra(CustomTabsIntent.EXTRA_ENABLE_URLBAR_HIDING, false));
    }
}
