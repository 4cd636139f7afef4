/*
 * Starts and stops the beacon scanning service as the Bluetooth adapter turns on and off, but only
 * when the user preference allows beacon scanning. onReceive reads the adapter state from the
 * broadcast, and dispatchState routes it: ON starts the service, OFF stops it and shows a toast,
 * and the transitional states are only logged.
 */
package com.ixbetro.mblt.receiver;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.widget.Toast;

import com.ixbetro.mblt.R;
import com.ixbetro.mblt.service.BeaconScanner;
import com.ixbetro.mblt.utils.PrefUtils;

public class BluetoothStateReceiver extends BroadcastReceiver {
    private static final String TAG = BluetoothStateReceiver.class.getSimpleName();

    /**
     * Default for a missing EXTRA_STATE. The BluetoothAdapter state constants are all positive (10
     * to 13), so -1 fails the check in onReceive and the broadcast is ignored.
     */
    private static final int ILLEGAL_STATE = -1;

    /**
     * Created on the first OFF event and reused afterwards, so repeated OFF broadcasts to this
     * receiver instance show the same Toast again instead of stacking new ones.
     */
    private Toast mToast;

    /**
     * The preference is checked before stopping, so the toast appears only when scanning was
     * allowed.
     */
    private void disableScanner(@NonNull Context context) {
        if (PrefUtils.isBeaconScanningAllowed(context)) {
            context.stopService(BeaconScanner.makeIntent(context));
            showInfoMessage(context);
        }
    }

    private void dispatchState(@NonNull Context context, int state) {
        switch (state) {
            case BluetoothAdapter.STATE_ON:
                enableScanner(context);
                break;
            case BluetoothAdapter.STATE_OFF:
                disableScanner(context);
                break;
            case BluetoothAdapter.STATE_TURNING_ON:
                Log.d(TAG, "dispatchState: turning on");
                break;
            case BluetoothAdapter.STATE_TURNING_OFF:
                Log.d(TAG, "dispatchState: turning off");
                break;
        }
    }

    private void enableScanner(@NonNull Context context) {
        if (PrefUtils.isBeaconScanningAllowed(context)) {
            context.startService(BeaconScanner.makeIntent(context));
        }
    }

    /**
     * The Toast is built with the context of the first call, and later calls reuse it even if they
     * pass a different context.
     */
    private void showInfoMessage(Context context) {
        if (mToast == null) {
            mToast = Toast.makeText(context, R.string.bt_disable_notification, Toast.LENGTH_SHORT);
        }

        mToast.show();
    }

    @Override
    public void onReceive(@NonNull Context context, @Nullable Intent intent) {
        // The intent is annotated nullable, so a null one is dropped before any extra is read.
        if (intent == null) return;
        final int extraState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, ILLEGAL_STATE);
        // Filters out the ILLEGAL_STATE default. For example, a broadcast carrying STATE_OFF (10)
        // is dispatched, while one without the extra yields -1 and is skipped.
        if (extraState > 0) {
            dispatchState(context, extraState);
        }
    }
}
