/*
 * Proximity event kinds, each tied to a lower-case label. toString returns the label and
 * fromString matches it, so each constant round-trips through its text.
 */
package com.estimote.sdk.cloud.model.proximity;

public enum ProximityEventType {
    ENTER("enter"), EXIT("exit"), IMMEDIATE("immediate"), NEAR("near"), FAR("far"), UNKNOWN("unknown");
    
    private String label;

    private ProximityEventType(String label) {
        this.label = label;
    }

    /**
     * Matching is exact and case-sensitive, so "Enter" gives UNKNOWN, not ENTER. A null string
     * throws NullPointerException instead of mapping to UNKNOWN.
     */
    public static ProximityEventType fromString(String typeString) {
        java.util.Objects.requireNonNull(typeString, "typeString == null");
        for (ProximityEventType type : values()) {
            if (typeString.equals(type.label)) {
                return type;
            }
        }
        return UNKNOWN;
    }

    @Override
    public final String toString() {
        return this.label;
    }
}
