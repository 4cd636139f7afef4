/*
 * Checks that EstimoteLocationParser turns a scan record into an EstimoteLocation for both
 * location packet versions and returns null for any other record, and that LocationList orders
 * cached locations by signal. Records are written as hex by parse and decoded through
 * ScanRecord.parseFromBytes, so the parser sees them in the form a real scan delivers.
 */
package com.estimote.sdk.location.scan;

import android.bluetooth.le.ScanRecord;

import com.estimote.sdk.DeviceId;
import com.estimote.sdk.connection.internal.PacketType;
import com.estimote.sdk.location.EstimoteLocation;
import com.estimote.sdk.service.internal.ScanPacketCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import okio.ByteString;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class EstimoteLocationParserTest {

    private static final String ID8 = "0102030405060708";
    private static final String ID16 = ID8 + "090A0B0C0D0E0F10";

    // Flags, then this service data under the 16-bit UUID given as its two little-endian bytes
    private static EstimoteLocation parse(String uuid, String serviceData, int rssi) {
        // The length byte counts the type byte, the two UUID bytes and the service data: the 20
        // hex characters of version 0 data are 10 bytes, so the length is 13, written 0D.
        String hex = String.format("020106%02X16", serviceData.length() / 2 + 3) + uuid + serviceData;
        // rssi is passed straight through, which lets the tests check that it comes back on the
        // result.
        return EstimoteLocationParser.parseLocation(ScanRecord.parseFromBytes(ByteString.decodeHex(hex).toByteArray()), rssi);
    }

    @Test
    public void job18ParseLocationReadsProtocolZeroAndLaterVersions() {
        // Version 0: 8-byte id, power code 7 (LEVEL_8, +4 dBm) with channel index 2 in the high nibble
        EstimoteLocation v0 = parse("9AFE", "01" + ID8 + "27", -61);
        assertEquals(DeviceId.fromString(ID8), v0.id);
        assertEquals(-61, v0.rssi);
        assertEquals(4, v0.txPower);
        assertEquals(38, v0.channel);

        // Version 1: 16-byte id, power in dBm, then the channel byte
        EstimoteLocation v1 = parse("9AFE", "11" + ID16 + "F403", -72);
        assertEquals(DeviceId.fromString(ID16), v1.id);
        assertEquals(-72, v1.rssi);
        // F4 read as a signed byte is -12.
        assertEquals(-12, v1.txPower);
        assertEquals(39, v1.channel);
    }

    @Test
    public void parseLocationRejectsOtherPackets() {
        // Version 1 without its channel byte; packet type 2; the Eddystone service
        assertNull(parse("9AFE", "11" + ID16 + "F4", -72));
        assertNull(parse("9AFE", "02" + ID8 + "27", -61));
        assertNull(parse("AAFE", "01" + ID8 + "27", -61));
        // A record holding only the flags structure carries no service data at all.
        assertNull(EstimoteLocationParser.parseLocation(ScanRecord.parseFromBytes(new byte[]{2, 1, 6}), -61));
        assertNull(EstimoteLocationParser.parseLocation(null, -61));
    }

    @Test
    public void getSortedLocationsPutsStrongestFirst() {
        ScanPacketCache cache = new ScanPacketCache();
        // Two entries share -60; the expected order puts index 1, put first, ahead of index 3,
        // with the weakest, -90, last.
        int[] rssis = {-90, -60, -40, -60};
        EstimoteLocation[] locations = new EstimoteLocation[4];
        for (int i = 0; i < 4; i++) {
            // Ids "00" to "03" keep every entry distinct in the cache.
            locations[i] = new EstimoteLocation(DeviceId.fromString("0" + i), rssis[i], 4, 37);
            cache.put(PacketType.LOCATION, locations[i].id, locations[i]);
        }

        List<EstimoteLocation> sorted = LocationList.getSortedLocations(cache.takeSnapshot());

        assertEquals(4, sorted.size());
        assertSame(locations[2], sorted.get(0));
        assertSame(locations[1], sorted.get(1));
        assertSame(locations[3], sorted.get(2));
        assertSame(locations[0], sorted.get(3));
    }
}
