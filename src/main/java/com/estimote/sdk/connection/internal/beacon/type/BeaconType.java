/*
 * Defines three beacon kinds, each holding its display name in the public name field, with
 * getValues returning the enum's values() array.
 */
package com.estimote.sdk.connection.internal.beacon.type;

public enum BeaconType {
    NEARABLE(0, "NEARABLE"),
    IBEACON(1, "IBEACON"),
    EDDYSTONE_URL(2, "EDDYSTONE_URL");

    public final String name;

    BeaconType(int index, String name) {
        this.name = name;
    }

    public static BeaconType[] getValues() {
        return values();
    }
}
