package com.ixbetro.mblt.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.bluetooth.BluetoothAdapter;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;

import com.ixbetro.mblt.R;
import com.ixbetro.mblt.utils.PrefUtils;

/**
 * Inform user about need to enable Bluetooth to enable beacons scanning.
 */
public class BleScanningInfoDialog extends DialogFragment {

    /**
     * The tag is the simple class name, so a lookup through findFragmentByTag must use
     * getSimpleName(), not getName().
     */
    public static void show(@NonNull FragmentManager manager) {
        new BleScanningInfoDialog()
                .show(manager, BleScanningInfoDialog.class.getSimpleName());
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Not cancelable, so back and outside touches do nothing and the user has to press one of
        // the two buttons. Set on the fragment too, which otherwise makes its dialog cancelable.
        setCancelable(false);
        return new AlertDialog.Builder(getActivity(), R.style.AlertDialogTheme)
                .setCancelable(false)
                .setTitle(R.string.main_beacon_enable_title)
                .setMessage(R.string.main_beacon_enable_description)
                .setPositiveButton(R.string.main_beacon_enable_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Scanning is allowed in preferences before Bluetooth is switched on.
                        // Cancel stores nothing and leaves the adapter as it is.
                        PrefUtils.allowBeaconScanning(getActivity());
                        BluetoothAdapter.getDefaultAdapter().enable();
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
