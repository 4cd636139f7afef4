// Stand-in for two small helpers of the beacon SDK (the SDK's own code can't be had here): the
// User-Agent its cloud client sends and the SharedPreferences the SDK keeps its state in.
package com.estimote.sdk.internal;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

public final class SdkInfo {

    private SdkInfo() {
    }

    /**
     * Names the SDK, the Android release and device model, and the app, e.g.
     * "BeaconSDK/1.0 (Android 15; Pixel) com.example.app".
     */
    public static String userAgent(Context context) {
        return "BeaconSDK/1.0 (Android " + Build.VERSION.RELEASE + "; " + Build.MODEL + ") " + context.getPackageName();
    }

    public static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("beacon_sdk", Context.MODE_PRIVATE);
    }
}
