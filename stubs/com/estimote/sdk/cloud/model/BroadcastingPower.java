// Stand-in for the beacon SDK's BroadcastingPower (the SDK's own class can't be had here): the
// eight transmit power levels of a BLE beacon radio, weakest first.
package com.estimote.sdk.cloud.model;

public enum BroadcastingPower {
    LEVEL_1(-30),
    LEVEL_2(-20),
    LEVEL_3(-16),
    LEVEL_4(-12),
    LEVEL_5(-8),
    LEVEL_6(-4),
    LEVEL_7(0),
    LEVEL_8(4);

    public final int powerInDbm;

    BroadcastingPower(int powerInDbm) {
        this.powerInDbm = powerInDbm;
    }
}
