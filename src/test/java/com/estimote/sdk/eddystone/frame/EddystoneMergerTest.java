/*
 * Tests EddystoneMerger on a ScanPacketCache snapshot. UID frames come back strongest signal
 * first, each carrying the telemetry cached for the same MAC address. Telemetry with no matching
 * UID frame is dropped. A second test checks that the ignore list treats repeated ids as one.
 */
package com.estimote.sdk.eddystone.frame;

import com.estimote.sdk.MacAddress;
import com.estimote.sdk.connection.internal.PacketType;
import com.estimote.sdk.eddystone.Eddystone;
import com.estimote.sdk.eddystone.EddystoneTelemetry;
import com.estimote.sdk.service.internal.ScanPacketCache;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.*;

public class EddystoneMergerTest {

    private final ScanPacketCache cache = new ScanPacketCache();

    private void putUid(String address, int rssi) {
        MacAddress mac = MacAddress.fromString(address);
        // The instance is set to the address text, so results can be told apart by instance.
        cache.put(PacketType.EDDYSTONE_UID, mac, new Eddystone(mac, -20, rssi, "ns", address, null, null, null, null));
    }

    private EddystoneTelemetry putTelemetry(String address, long seen) {
        MacAddress mac = MacAddress.fromString(address);
        EddystoneTelemetry telemetry = new EddystoneTelemetry(3000, 21.5, 7, 100);
        // Telemetry frames carry their own rssi of -40 and calibrated power of 0, which must not
        // leak into the merged entry.
        cache.put(PacketType.EDDYSTONE_TELEMETRY, mac, new Eddystone(mac, 0, -40, null, null, null, seen, telemetry, null));
        return telemetry;
    }

    @Test
    public void job17UidFramesGetTheirTelemetryStrongestFirst() {
        putUid("00000000000A", -80);
        putUid("00000000000B", -50);
        putUid("00000000000C", -65);
        EddystoneTelemetry telemetryOfA = putTelemetry("00000000000A", 1234L);
        // Telemetry for D only, with no UID frame, so D must not appear in the result.
        putTelemetry("00000000000D", 99L);

        List<Eddystone> merged = new EddystoneMerger().getEddystones(cache.takeSnapshot());

        // Rssi values -50, -65 and -80 put the entries in the order B, C, A.
        assertEquals(3, merged.size());
        assertEquals("00000000000B", merged.get(0).instance);
        assertNull(merged.get(0).telemetry);
        assertEquals("00000000000C", merged.get(1).instance);
        Eddystone a = merged.get(2);
        assertEquals(MacAddress.fromString("00000000000A"), a.macAddress);
        assertEquals("00000000000A", a.instance);
        assertEquals(-80, a.rssi);
        assertEquals(-20, a.calibratedPower);
        assertSame(telemetryOfA, a.telemetry);
        assertEquals(Long.valueOf(1234L), a.telemetryLastSeen);
    }

    @Test
    public void ignoreListTracksAddedIds() {
        EddystoneMerger merger = new EddystoneMerger();
        assertFalse(merger.hasIgnored() || merger.hasIgnoredAny());
        merger.addIgnored("x");
        // Adding the same id twice and removing it once leaves nothing ignored.
        merger.addIgnored("x");
        assertTrue(merger.hasIgnored() && merger.hasIgnoredAny());
        merger.removeIgnored("x");
        assertFalse(merger.hasIgnored() || merger.hasIgnoredAny());
    }
}
