// Stand-in for the beacon SDK's BeaconManager (the SDK's own class can't be had here, and with it the
// radio it drives): scans for Eddystone beacons through Android's own BluetoothLeScanner, parses each
// result with EddystoneParser, keeps the frames in a ScanPacketCache and, after each scan period, hands
// what EddystoneMerger makes of them to the listener. Under Robolectric the shadow scanner plays the
// radio: a test calls the registered ScanCallback's onScanResult during a scan period.
package com.estimote.sdk;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.estimote.sdk.connection.internal.PacketType;
import com.estimote.sdk.eddystone.Eddystone;
import com.estimote.sdk.eddystone.frame.EddystoneMerger;
import com.estimote.sdk.eddystone.frame.EddystoneParser;
import com.estimote.sdk.service.internal.ScanPacketCache;

import java.util.Collections;
import java.util.List;

public class BeaconManager {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ScanPacketCache cache = new ScanPacketCache();
    private final EddystoneMerger merger = new EddystoneMerger();

    private long scanPeriodMillis = 1000L;
    private long waitTimeMillis = 0L;
    private EddystoneListener eddystoneListener;
    /** The scanner of the scan under way, null between scan periods. */
    private BluetoothLeScanner scanner;

    private final ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            Eddystone frame = EddystoneParser.parseFrame(result.getDevice(), result.getRssi(),
                    result.getScanRecord(), System.currentTimeMillis());
            // The merger uses UID and telemetry frames; other frames are dropped.
            if (frame == null) {
                return;
            }
            if (frame.instance != null) {
                cache.put(PacketType.EDDYSTONE_UID, frame.macAddress, frame);
            } else if (frame.telemetry != null) {
                cache.put(PacketType.EDDYSTONE_TELEMETRY, frame.macAddress, frame);
            }
        }
    };

    private final Runnable startPeriod = new Runnable() {
        @Override
        public void run() {
            startScanPeriod();
        }
    };

    private final Runnable endPeriod = new Runnable() {
        @Override
        public void run() {
            endScanPeriod();
        }
    };

    /**
     * The scanner comes from the default Bluetooth adapter, so the context is not kept.
     */
    public BeaconManager(Context context) {
    }

    /**
     * Each cycle scans for scanPeriodMillis, reports, then waits waitTimeMillis before the next.
     */
    public void setForegroundScanPeriod(long scanPeriodMillis, long waitTimeMillis) {
        this.scanPeriodMillis = scanPeriodMillis;
        this.waitTimeMillis = waitTimeMillis;
    }

    /**
     * Nothing to bind to: the manager is ready at once, and the callback is called before this returns.
     */
    public void connect(ServiceReadyCallback callback) {
        callback.onServiceReady();
    }

    public void setEddystoneListener(EddystoneListener listener) {
        this.eddystoneListener = listener;
    }

    public void startEddystoneScanning() {
        handler.removeCallbacks(startPeriod);
        handler.removeCallbacks(endPeriod);
        stopScan();
        startScanPeriod();
    }

    /**
     * Stops the scan and the scan cycle; the listener hears nothing more.
     */
    public void disconnect() {
        handler.removeCallbacks(startPeriod);
        handler.removeCallbacks(endPeriod);
        stopScan();
    }

    private void startScanPeriod() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        scanner = adapter != null ? adapter.getBluetoothLeScanner() : null;
        // With Bluetooth off there is no scanner: the period passes with nothing seen.
        if (scanner != null) {
            ScanSettings settings = new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build();
            scanner.startScan(Collections.singletonList(EddystoneParser.createScanFilter()), settings, scanCallback);
        }
        handler.postDelayed(endPeriod, scanPeriodMillis);
    }

    private void endScanPeriod() {
        stopScan();
        List<Eddystone> eddystones = merger.getEddystones(cache.takeSnapshot());
        if (eddystoneListener != null) {
            eddystoneListener.onEddystonesFound(eddystones);
        }
        handler.postDelayed(startPeriod, waitTimeMillis);
    }

    private void stopScan() {
        if (scanner != null) {
            scanner.stopScan(scanCallback);
            scanner = null;
        }
    }

    public interface ServiceReadyCallback {

        void onServiceReady();
    }

    public interface EddystoneListener {

        void onEddystonesFound(List<Eddystone> eddystones);
    }
}
