/*
 * Gson request body that reports the platform and this device's Firebase messaging token.
 */
package com.ixbetro.mblt.model;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.annotations.SerializedName;

public class FcmToken {

    @SerializedName("os")
    private String mOs = "android";

    @SerializedName("token")
    private String mToken = FirebaseInstanceId.getInstance().getToken();

    @SerializedName("debug")
    private boolean mDebug;

    @SerializedName("wearable")
    private boolean mWearable;

    public void setToken(String token) {
        mToken = token;
    }
}
