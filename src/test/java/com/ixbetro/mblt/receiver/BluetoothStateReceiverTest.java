/*
 * Checks BluetoothStateReceiver with beacon scanning allowed in preferences: STATE_ON starts
 * BeaconScanner, and STATE_OFF stops it and shows a toast. The first test goes through the system
 * broadcast, so the receiver must be registered for ACTION_STATE_CHANGED, and the main looper is
 * idled so delivery happens before the asserts. The second test calls onReceive directly with null
 * and incomplete intents, transitional states, and a disallowed preference, and expects nothing.
 */
package com.ixbetro.mblt.receiver;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;

import com.ixbetro.mblt.R;
import com.ixbetro.mblt.service.BeaconScanner;
import com.ixbetro.mblt.utils.PrefUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BluetoothStateReceiverTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void job14BluetoothOnStartsScannerOffStopsItWithToast() {
        PrefUtils.allowBeaconScanning(app);
        app.sendBroadcast(state(BluetoothAdapter.STATE_ON));
        shadowOf(getMainLooper()).idle();
        assertEquals(BeaconScanner.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        app.sendBroadcast(state(BluetoothAdapter.STATE_OFF));
        shadowOf(getMainLooper()).idle();
        assertEquals(BeaconScanner.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertEquals(app.getString(R.string.bt_disable_notification), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void nothingWithoutIntentStateOrPermission() {
        BluetoothStateReceiver receiver = new BluetoothStateReceiver();
        ShadowApplication shadowApp = shadowOf(app);
        PrefUtils.allowBeaconScanning(app);
        // A null intent, and an intent without EXTRA_STATE, must be ignored without throwing.
        receiver.onReceive(app, null);
        receiver.onReceive(app, new Intent(BluetoothAdapter.ACTION_STATE_CHANGED));
        // Transitional states trigger neither a start nor a stop.
        receiver.onReceive(app, state(BluetoothAdapter.STATE_TURNING_ON));
        receiver.onReceive(app, state(BluetoothAdapter.STATE_TURNING_OFF));
        // With scanning disallowed, even the final ON and OFF states do nothing.
        PrefUtils.disallowBeaconScanning(app);
        receiver.onReceive(app, state(BluetoothAdapter.STATE_ON));
        receiver.onReceive(app, state(BluetoothAdapter.STATE_OFF));
        // Null means none of the calls above recorded a service start.
        assertNull(shadowApp.getNextStartedService());
        assertNull(shadowApp.getNextStoppedService());
        assertEquals(0, ShadowToast.shownToastCount());
    }

    private static Intent state(int state) {
        return new Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, state);
    }
}
