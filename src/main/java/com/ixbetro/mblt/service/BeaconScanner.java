/*
 * Runs a started Android service that scans for Eddystone beacons and reports each newly seen one
 * to the hooks repository. onCreate builds the BeaconManager, sets its scan timing and connects.
 * The connection callback onServiceReady starts scanning, and onStartCommand registers this
 * service as the listener. Each result list is compared with the previous one, and only beacons
 * absent from it trigger a throwHook call, which runs on the io scheduler and is observed on the
 * main thread.
 */
package com.ixbetro.mblt.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import com.ixbetro.mblt.repo.RepoProvider;
import com.ixbetro.mblt.utils.Logger;
import com.estimote.sdk.BeaconManager;
import com.estimote.sdk.eddystone.Eddystone;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BeaconScanner extends Service implements BeaconManager.ServiceReadyCallback, BeaconManager.EddystoneListener {

    private static final String TAG = BeaconScanner.class.getSimpleName();

    private static final long SCAN_INTERVAL = 30 * 1000L;
    /**
     * Derived: 30 * 1000 = 30000 ms interval, and 30000 / 30 = 1000 ms scan period.
     */
    private static final long SCAN_PERIOD = SCAN_INTERVAL / 30;

    private BeaconManager mBeaconManager;
    /**
     * Holds the last list reported by the scanner. It starts empty, so every beacon in the first
     * callback counts as new.
     */
    private List<Eddystone> mEddystones = new ArrayList<>();

    static void logEddystoneFound(Void v) {
        Logger.d("Eddystone found");
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returns null, so the service can only be started through makeIntent, not bound.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        Log.d(TAG, "Create beacon scanning service");

        mBeaconManager = new BeaconManager(this);
        mBeaconManager.setForegroundScanPeriod(SCAN_PERIOD, SCAN_INTERVAL);
        mBeaconManager.connect(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mBeaconManager.disconnect();
        Log.d(TAG, "Destroy scanning service");
    }

    @Override
    public void onEddystonesFound(List<Eddystone> list) {
        Log.d(TAG, "onEddystonesFound() called with: list = [" + list + "]");

        for (Eddystone eddystone : list) {
            if (!mEddystones.contains(eddystone)) {
                RepoProvider.provideHooks().throwHook(eddystone.instance)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(EddystoneFoundAction.getInstance(), SubscribeErrorAction.getInstance());
            }
        }
        // The stored list is replaced, not merged, so a beacon missing from one callback and back
        // in the next triggers the hook again.
        mEddystones = Collections.unmodifiableList(list);
    }

    @Override
    public void onServiceReady() {
        mBeaconManager.startEddystoneScanning();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        mBeaconManager.setEddystoneListener(this);
        return super.onStartCommand(intent, flags, startId);
    }

    @NonNull
    public static Intent makeIntent(@NonNull Context context) {
        return new Intent(context, BeaconScanner.class);
    }
}
