/*
 * Keeps two boolean flags in the app's default SharedPreferences, always reached through the
 * application context. Beacon scanning reads as false until allowBeaconScanning runs, and
 * onboarding reads as needed until confirmOnBoardingCompleted runs. Writes use apply, which
 * updates the in-memory values at once and saves to disk in the background.
 */
package com.ixbetro.mblt.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;

@SuppressWarnings("WeakerAccess")
public class PrefUtils {

    private static final String KEY_ALLOW_BEACON_SCANNING = "ALLOW_BEACON_SCANNING";
    private static final String KEY_SHOW_ON_BOARDING = "SHOW_ONBOARDING";

    public static void allowBeaconScanning(@NonNull Context ctx) {
        getPrefs(ctx.getApplicationContext()).edit().putBoolean(KEY_ALLOW_BEACON_SCANNING, true).apply();
    }

    public static void confirmOnBoardingCompleted(@NonNull Context ctx) {
        getPrefs(ctx.getApplicationContext()).edit().putBoolean(KEY_SHOW_ON_BOARDING, false).apply();
    }

    public static void disallowBeaconScanning(@NonNull Context ctx) {
        getPrefs(ctx.getApplicationContext()).edit().putBoolean(KEY_ALLOW_BEACON_SCANNING, false).apply();
    }

    private static SharedPreferences getPrefs(Context c) {
        return PreferenceManager.getDefaultSharedPreferences(c);
    }

    public static boolean isBeaconScanningAllowed(@NonNull Context ctx) {
        // Defaults to false, so scanning stays off on a fresh install or after
        // disallowBeaconScanning.
        return getPrefs(ctx.getApplicationContext()).getBoolean(KEY_ALLOW_BEACON_SCANNING, false);
    }

    public static boolean needShowOnBoarding(@NonNull Context ctx) {
        return getPrefs(ctx.getApplicationContext()).getBoolean(KEY_SHOW_ON_BOARDING, true);
    }
}
