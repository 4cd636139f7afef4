/*
 * Gson request body that pairs the OS name with a token and a beacon id. All three are set through
 * setters, and the OS defaults to "android".
 */
package com.ixbetro.mblt.model;

import com.google.gson.annotations.SerializedName;

public class Hook {

    @SerializedName("os")
    private String mOs = "android";

    @SerializedName("token")
    private String mToken;

    @SerializedName("beacon_id")
    private String mBeaconId;

    public void setToken(String mToken) {
        this.mToken = mToken;
    }

    public void setBeaconId(String mBeaconId) {
        this.mBeaconId = mBeaconId;
    }

    public void setOs(String mOs) {
        this.mOs = mOs;
    }
}
