/*
 * Runs BeaconScanner as a started service over a shadowed Bluetooth adapter and checks it reports
 * each beacon appearance to the server once. A sighting in the next period sends nothing more, a
 * period without the beacon ends the appearance, and the next sighting reports again. Each period
 * feeds a scan result into the scanner's registered callback, then advances the main looper.
 * Destroying the service must unregister the callback.
 */
package com.ixbetro.mblt.service;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;

import com.google.gson.JsonObject;
import com.ixbetro.mblt.AppTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothLeScanner;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BeaconScannerTest extends AppTestCase {

    /**
     * Server hooks are counted by this beacon_id, relative to the count taken before, so hooks
     * recorded earlier do not matter.
     */
    private static final String INSTANCE = "0a0b0c0d0e0f";
    private final BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();

    @Test
    public void job14ScannerReportsEachBeaconAppearanceOnce() {
        // The adapter is enabled before the service starts; scanPeriod takes the first registered
        // scan callback, so one must exist by then.
        shadowOf(adapter).setEnabled(true);
        ServiceController<BeaconScanner> service = Robolectric.buildService(BeaconScanner.class).create().startCommand(0, 1);
        int before = hooks();

        scanPeriod(true);
        // The first sighting produces exactly one hook.
        assertEquals(before + 1, hooks());
        scanPeriod(true);
        // Seeing the same beacon in the following period adds no hook.
        assertEquals(before + 1, hooks());
        scanPeriod(false);
        scanPeriod(true);
        // After a period without the beacon, the next sighting counts as a new appearance.
        assertEquals(before + 2, hooks());

        service.destroy();
        assertTrue(scanner().getScanCallbacks().isEmpty());
    }

    /** One scan period of the scanner, with or without the beacon in sight, then the wait to the next. */
    private void scanPeriod(boolean beaconInSight) {
        if (beaconInSight) {
            ScanCallback callback = scanner().getScanCallbacks().iterator().next();
            callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, uidFrame());
        }
        // Advancing the main looper runs the scanner's delayed tasks that fall within each window.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(30));
    }

    private ShadowBluetoothLeScanner scanner() {
        return Shadow.extract(adapter.getBluetoothLeScanner());
    }

    /**
     * Builds a scan result from a raw advertising record parsed by ScanRecord, with RSSI -60 and
     * timestamp 0.
     */
    private ScanResult uidFrame() {
        byte[] record = {
                0x02, 0x01, 0x06,
                0x03, 0x03, (byte) 0xaa, (byte) 0xfe,
                0x17, 0x16, (byte) 0xaa, (byte) 0xfe, 0x00, (byte) 0xee,
                0x01, 0x02, 0x03, 0x04, 0x05, 0x06, 0x07, 0x08, 0x09, 0x10,
                0x0a, 0x0b, 0x0c, 0x0d, 0x0e, 0x0f, 0x00, 0x00};
        return new ScanResult(adapter.getRemoteDevice("C0:FF:EE:00:00:01"), ScanRecord.parseFromBytes(record), -60, 0L);
    }

    private static int hooks() {
        int count = 0;
        for (JsonObject hook : server().hooks()) {
            if (INSTANCE.equals(hook.get("beacon_id").getAsString())) {
                count++;
            }
        }
        return count;
    }
}
