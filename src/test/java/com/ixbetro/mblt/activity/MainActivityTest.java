/*
 * Covers MainActivity's drawer and its Bluetooth scanning prompt. With Bluetooth off and scanning
 * not yet allowed, the activity shows BleScanningInfoDialog. The dialog's positive button records
 * the permission and turns Bluetooth on, and its negative button changes nothing. Once scanning is
 * allowed, the activity starts BeaconScanner only when the adapter is on. The drawer test walks
 * ITEMS, checking that each opens the matching entry of SECTIONS in the container and closes the
 * drawer, and MainFlow is checked to reject an item it does not know.
 */
package com.ixbetro.mblt.activity;

import android.app.DialogFragment;
import android.bluetooth.BluetoothAdapter;
import android.content.DialogInterface;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;

import com.ixbetro.mblt.AppTestCase;
import com.ixbetro.mblt.R;
import com.ixbetro.mblt.dialog.BleScanningInfoDialog;
import com.ixbetro.mblt.fragment.AboutFragment;
import com.ixbetro.mblt.fragment.ContactsFragment;
import com.ixbetro.mblt.fragment.FavoriteEventsFragment;
import com.ixbetro.mblt.fragment.PartnersFragment;
import com.ixbetro.mblt.fragment.ScheduleFragment;
import com.ixbetro.mblt.fragment.SpeakersFragment;
import com.ixbetro.mblt.service.BeaconScanner;
import com.ixbetro.mblt.utils.MainFlow;
import com.ixbetro.mblt.utils.PrefUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

import java.time.Duration;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends AppTestCase {

    /**
     * ITEMS[i] must open SECTIONS[i]; the schedule, which the activity shows first, comes last, so
     * the loop ends where it began.
     */
    private static final int[] ITEMS = {R.id.navSpeakers, R.id.navMap, R.id.navPartners, R.id.navFavorite, R.id.navAbout, R.id.navSchedule};
    private static final Class<?>[] SECTIONS = {SpeakersFragment.class, ContactsFragment.class, PartnersFragment.class,
            FavoriteEventsFragment.class, AboutFragment.class, ScheduleFragment.class};

    @Test
    public void job3DrawerOpensSectionsAndPromptAllowsScanning() {
        // The sections' loads stay pending, as on a slow network: this job is the navigation.
        RxJavaHooks.setOnIOScheduler(scheduler -> new TestScheduler());
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // Bluetooth being off at launch is what makes the activity show the prompt.
        shadowOf(adapter).setEnabled(false);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        shadowOf(getMainLooper()).idle();
        assertEquals(ScheduleFragment.class, section(activity));

        AlertDialog prompt = prompt(activity);
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(PrefUtils.isBeaconScanningAllowed(activity));
        assertTrue(adapter.isEnabled());

        DrawerLayout drawer = activity.findViewById(R.id.drawerLayout);
        NavigationView navigation = activity.findViewById(R.id.navigationView);
        for (int i = 0; i < ITEMS.length; i++) {
            // Opened without animation, so the drawer is open at once and the next assertion can
            // check it.
            drawer.openDrawer(GravityCompat.START, false);
            assertTrue(drawer.isDrawerOpen(GravityCompat.START));
            navigation.getMenu().performIdentifierAction(ITEMS[i], 0);
            // Moving the clock on one second lets the drawer's closing animation and the fragment
            // change run their posted steps.
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
            // Robolectric draws no frames: run the drawer's settle step a frame would run.
            drawer.computeScroll();
            shadowOf(getMainLooper()).idle();
            assertEquals(SECTIONS[i], section(activity));
            assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        }
    }

    @Test
    public void promptCancelChangesNothing() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(false);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        shadowOf(getMainLooper()).idle();
        AlertDialog prompt = prompt(activity);
        prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(prompt.isShowing());
        assertFalse(PrefUtils.isBeaconScanningAllowed(activity));
        assertFalse(adapter.isEnabled());
        // No started service shows that the scanner did not run after a cancel.
        assertNull(shadowOf(activity).getNextStartedService());
    }

    @Test
    public void allowedScanningStartsScannerOnlyWithBluetoothOn() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(false);
        // Allowing scanning before launch skips the prompt, so only the adapter's state decides
        // whether BeaconScanner starts.
        PrefUtils.allowBeaconScanning(RuntimeEnvironment.getApplication());
        MainActivity off = Robolectric.setupActivity(MainActivity.class);
        shadowOf(getMainLooper()).idle();
        assertNull(off.getFragmentManager().findFragmentByTag(BleScanningInfoDialog.class.getSimpleName()));
        assertNull(shadowOf(off).getNextStartedService());

        shadowOf(adapter).setEnabled(true);
        MainActivity on = Robolectric.setupActivity(MainActivity.class);
        shadowOf(getMainLooper()).idle();
        assertNull(on.getFragmentManager().findFragmentByTag(BleScanningInfoDialog.class.getSimpleName()));
        assertEquals(BeaconScanner.class.getName(), shadowOf(on).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void unknownDrawerItemFailsLoudly() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        try {
            // R.id.flContainer is the container, not a drawer item, so dispatch has no section for
            // it; fail() throws AssertionError, which the catch below does not take, so the test
            // passes only on IllegalStateException.
            new MainFlow(activity.getFragmentManager()).dispatch(new RoboMenuItem(R.id.flContainer));
            fail();
        } catch (IllegalStateException expected) {
        }
    }

    private static Class<?> section(MainActivity activity) {
        // The fragment placed in flContainer is the section on screen.
        return activity.getFragmentManager().findFragmentById(R.id.flContainer).getClass();
    }

    private static AlertDialog prompt(MainActivity activity) {
        // The dialog fragment is found by its tag, the simple name of the dialog class.
        DialogFragment dialog = (DialogFragment) activity.getFragmentManager()
                .findFragmentByTag(BleScanningInfoDialog.class.getSimpleName());
        AlertDialog alert = (AlertDialog) dialog.getDialog();
        assertTrue(alert.isShowing());
        return alert;
    }
}
