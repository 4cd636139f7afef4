/*
 * Builds raw BLE scan records from hex under Robolectric and checks EddystoneParser. parseFrame
 * decodes UID, URL and telemetry frames into Eddystone objects, while parseEid handles only EID
 * frames. Both return null for short frames, for other service UUIDs or for a missing record.
 * createScanFilter matches the Eddystone service UUID.
 */
package com.estimote.sdk.eddystone.frame;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.os.ParcelUuid;

import com.estimote.sdk.MacAddress;
import com.estimote.sdk.eddystone.Eddystone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okio.ByteString;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class EddystoneParserTest {

    private static final String ADDRESS = "00:11:22:33:44:55";
    private static final String TLM = "20000BB8FF800001020300002710";

    private static ScanResult result(int rssi, String hex) {
        // The device comes from the default adapter for a fixed address, and the record is parsed
        // from the hex bytes.
        return new ScanResult(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(ADDRESS),
                ScanRecord.parseFromBytes(ByteString.decodeHex(hex).toByteArray()), rssi, 0L);
    }

    // Flags, the service UUID list naming 0xFEAA, then this service data under 0xFEAA
    private static ScanResult frame(int rssi, String serviceData) {
        // The length byte counts the 0x16 type byte, the two UUID bytes and the data: the 14-byte
        // telemetry data gives 0x11.
        return result(rssi, String.format("0201060303AAFE%02X16AAFE", serviceData.length() / 2 + 3) + serviceData);
    }

    private static Eddystone parse(ScanResult result) {
        // The fixed time 5000 is what telemetryLastSeen is expected to report.
        return EddystoneParser.parseFrame(result.getDevice(), result.getRssi(), result.getScanRecord(), 5000L);
    }

    @Test
    public void job16ParseFrameReadsUidUrlAndTelemetryFrames() {
        // Split as header, 10-byte namespace, 6-byte instance and two trailing bytes; the ids come
        // back in lower case.
        Eddystone uid = parse(frame(-70, "00EB" + "EDD1EBEAC04E5DEFA017" + "0BDB87539B67" + "0000"));
        assertEquals(MacAddress.fromString(ADDRESS), uid.macAddress);
        assertEquals(-21, uid.calibratedPower);
        assertEquals(-70, uid.rssi);
        assertEquals("edd1ebeac04e5defa017", uid.namespace);
        assertEquals("0bdb87539b67", uid.instance);

        // Scheme 1 "https://www.", "mblt", code 7 ".com", "/talks"
        assertEquals("https://www.mblt.com/talks", parse(frame(-65, "10EE01" + "6D626C74" + "07" + "2F74616C6B73")).url);
        // A URL frame with no scheme or body gives an empty url, not null.
        assertEquals("", parse(frame(-65, "10EE")).url);

        // 3000 mV, -0.5 C (8.8 fixed point), 0x010203 packets, 10000 tenths of a second
        Eddystone telemetry = parse(frame(-60, TLM));
        assertEquals(Long.valueOf(5000L), telemetry.telemetryLastSeen);
        assertEquals(3000, telemetry.telemetry.batteryVoltage);
        assertEquals(-0.5, telemetry.telemetry.temperature, 1e-9);
        assertEquals(0x010203L, telemetry.telemetry.packetCounter);
        // 10000 tenths of a second times 100 ms gives 1000000 ms.
        assertEquals(1000000L, telemetry.telemetry.uptimeMillis);
        // 0x1880 in 8.8 fixed point is 24 plus 128/256, so 24.5.
        assertEquals(24.5, parse(frame(-60, TLM.replace("FF80", "1880"))).telemetry.temperature, 1e-9);
    }

    @Test
    public void parseEidReadsOnlyEidFramesAndParseFrameNothingElse() {
        ScanResult eidFrame = frame(-80, "30F0" + "0123456789ABCDEF");
        EddystoneEid eid = EddystoneParser.parseEid(eidFrame.getDevice(), eidFrame.getRssi(), eidFrame.getScanRecord());
        assertEquals(MacAddress.fromString(ADDRESS), eid.address);
        assertEquals(-16, eid.txPower);
        assertEquals(-80, eid.rssi);
        assertEquals("0123456789abcdef", eid.eid.hex());
        // Equality covers the eid bytes, since a null eid with the same other fields is not equal.
        assertNotEquals(eid, new EddystoneEid(eid.address, eid.txPower, eid.rssi, null));
        // parseFrame ignores EID frames.
        assertNull(parse(eidFrame));
        // The frame type byte is changed to 0x40, which parseFrame does not read.
        assertNull(parse(frame(-80, TLM.replace("2000", "4000"))));

        ScanResult truncatedUid = frame(-70, "00EBEDD1EB");
        assertNull(parse(truncatedUid));
        assertNull(EddystoneParser.parseEid(truncatedUid.getDevice(), -70, truncatedUid.getScanRecord()));
        // An EID frame's bytes under 0xFE9A instead of 0xFEAA
        ScanResult other = result(-70, "02010603039AFE0D169AFE30F00123456789ABCDEF");
        assertNull(parse(other));
        assertNull(EddystoneParser.parseEid(other.getDevice(), -70, other.getScanRecord()));
        // A null scan record gives null rather than an exception.
        assertNull(EddystoneParser.parseFrame(other.getDevice(), -70, null, 0L));
    }

    @Test
    public void createScanFilterMatchesTheEddystoneService() {
        assertEquals(ParcelUuid.fromString("0000FEAA-0000-1000-8000-00805F9B34FB"), EddystoneParser.createScanFilter().getServiceUuid());
        assertTrue(EddystoneParser.createScanFilter().matches(frame(-60, TLM)));
        // A record whose only service UUID is 0xFE9A is not matched.
        assertFalse(EddystoneParser.createScanFilter().matches(result(-70, "02010603039AFE")));
    }
}
