// Stand-in for the beacon SDK's BeaconFrameType (the SDK's own class can't be had here): the frame a
// beacon broadcasts, as BeaconFrameTypeAdapter maps it.
package com.estimote.sdk.cloud.model;

public enum BeaconFrameType {
    ESTIMOTE_DEFAULT,
    EDDYSTONE_UID,
    EDDYSTONE_URL
}
