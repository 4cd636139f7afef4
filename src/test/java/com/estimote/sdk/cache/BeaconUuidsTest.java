/*
 * Checks BeaconUuids' fixed set of proximity UUIDs: membership by UUID or by a beacon's UUID, null
 * handling, and that the set cannot be changed.
 */
package com.estimote.sdk.cache;

import com.estimote.sdk.Beacon;

import org.junit.Test;

import java.util.UUID;

import static org.junit.Assert.*;

public class BeaconUuidsTest {

    @Test
    public void job20KnownProximityUuids() {
        UUID known = UUID.fromString("9dc38ad4-3cc8-4665-a775-70c7b6e6e97f");
        assertTrue(BeaconUuids.isKnownUuid(known));
        assertTrue(BeaconUuids.isKnownBeacon(new Beacon(UUID.fromString("701EB593-43BB-4158-AC1C-54D9A09133E0"), 1, 2)));
        // Differs from the known UUID above only in its last digit.
        assertFalse(BeaconUuids.isKnownBeacon(new Beacon(UUID.fromString("701EB593-43BB-4158-AC1C-54D9A09133E1"), 1, 2)));
        assertFalse(BeaconUuids.isKnownUuid(null));
        assertThrows(UnsupportedOperationException.class, () -> BeaconUuids.KNOWN_UUIDS.add(UUID.randomUUID()));
    }
}
