// Stand-in for the beacon SDK's Beacon (the SDK's own class can't be had here): an iBeacon-style
// beacon, known by its proximity UUID, major and minor.
package com.estimote.sdk;

import java.util.UUID;

public final class Beacon {

    private final UUID proximityUuid;
    private final int major;
    private final int minor;

    public Beacon(UUID proximityUuid, int major, int minor) {
        this.proximityUuid = proximityUuid;
        this.major = major;
        this.minor = minor;
    }

    public UUID getProximityUuid() {
        return proximityUuid;
    }

    public int getMajor() {
        return major;
    }

    public int getMinor() {
        return minor;
    }
}
