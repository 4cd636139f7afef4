/*
 * Telemetry beacon kinds, each with a lower-case label that toString returns. fromString maps a
 * label back to its constant and falls back to TYPE_UNSPECIFIED.
 */
package com.estimote.sdk.cloud.model.telemetry;

public enum BeaconType {
    TYPE_UNSPECIFIED("type_unspecified"), EDDYSTONE("eddystone"), IBEACON("ibeacon"), ALTBEACON("altbeacon"), EDDYSTONE_EID("eddystone_eid");
    
    private String label;

    private BeaconType(String label) {
        this.label = label;
    }

    /**
     * Case-sensitive exact match, so "iBeacon" yields TYPE_UNSPECIFIED and null throws
     * NullPointerException. This is a separate type from the connection-layer BeaconType handled
     * by BroadcastingSchemeAdapter.
     */
    public static BeaconType fromString(String typeString) {
        java.util.Objects.requireNonNull(typeString, "typeString == null");
        for (BeaconType type : values()) {
            if (typeString.equals(type.label)) {
                return type;
            }
        }
        return TYPE_UNSPECIFIED;
    }

    @Override
    public final String toString() {
        return this.label;
    }
}
