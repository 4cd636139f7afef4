// Stand-in for the beacon SDK's location packet type (the SDK's own class can't be had here): one
// location beacon's packet as EstimoteLocationParser reads it.
package com.estimote.sdk.location;

import com.estimote.sdk.DeviceId;

public final class EstimoteLocation {

    public final DeviceId id;
    public final int rssi;
    /** Transmit power in dBm. */
    public final int txPower;
    /** Advertising channel 37, 38 or 39, or 0 when unknown. */
    public final int channel;

    public EstimoteLocation(DeviceId id, int rssi, int txPower, int channel) {
        this.id = id;
        this.rssi = rssi;
        this.txPower = txPower;
        this.channel = channel;
    }

    @Override
    public String toString() {
        return "EstimoteLocation{id=" + id + ", rssi=" + rssi + ", txPower=" + txPower + ", channel=" + channel + "}";
    }
}
