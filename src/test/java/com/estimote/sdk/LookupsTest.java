/*
 * Checks the string lookups of three enums. Every constant reads back from its toString, and
 * unknown text maps to a fallback constant. Null is refused with a NullPointerException carrying a
 * fixed message.
 */
package com.estimote.sdk;

import com.estimote.sdk.cloud.model.proximity.ProximityEventType;
import com.estimote.sdk.cloud.model.telemetry.BeaconType;
import com.estimote.sdk.link.LinkType;

import org.junit.Test;

import static org.junit.Assert.*;

public class LookupsTest {

    @Test
    public void job24LookupsReadTheirLabels() {
        for (LinkType type : LinkType.values()) {
            assertEquals(type, LinkType.fromValue(type.toString()));
        }
        // Mixed-case text still finds ANDROID_PACKAGE.
        assertEquals(LinkType.ANDROID_PACKAGE, LinkType.fromValue("Android_Package"));
        // Unrecognised text falls back to UNKNOWN instead of throwing.
        assertEquals(LinkType.UNKNOWN, LinkType.fromValue("web"));

        for (ProximityEventType type : ProximityEventType.values()) {
            assertEquals(type, ProximityEventType.fromString(type.toString()));
        }
        // Capitalised "Near" is not matched and falls back to UNKNOWN.
        assertEquals(ProximityEventType.UNKNOWN, ProximityEventType.fromString("Near"));

        for (BeaconType type : BeaconType.values()) {
            assertEquals(type, BeaconType.fromString(type.toString()));
        }
        assertEquals("eddystone_eid", BeaconType.EDDYSTONE_EID.toString());
        // Uppercase is not matched either; the fallback here is TYPE_UNSPECIFIED.
        assertEquals(BeaconType.TYPE_UNSPECIFIED, BeaconType.fromString("EDDYSTONE"));
    }

    @Test
    public void lookupsRefuseNull() {
        // Each lookup names its own parameter in the exception message.
        assertEquals("recordString == null", assertThrows(NullPointerException.class, () -> LinkType.fromValue(null)).getMessage());
        assertEquals("typeString == null", assertThrows(NullPointerException.class, () -> ProximityEventType.fromString(null)).getMessage());
        assertEquals("typeString == null", assertThrows(NullPointerException.class, () -> BeaconType.fromString(null)).getMessage());
    }
}
