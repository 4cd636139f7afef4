/*
 * Recognises Eddystone advertisements in BLE scan records by their service data under the
 * Eddystone service UUID, which the Lollipop ScanFilter from createScanFilter also matches.
 * parseFrame tests the frame type, the high nibble of the first byte, in turn for UID (0x00), URL
 * (0x10) and telemetry (0x20), and builds a partial Eddystone for the first match. parseEid
 * handles type 0x30 and builds an EddystoneEid. The URL check reads the service-data array; the
 * UID, telemetry and EID checks read fixed offsets of the whole raw record. URL text is expanded
 * through the prefix and suffix tables built in the static block.
 */
package com.estimote.sdk.eddystone.frame;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanFilter;
import android.os.Build;
import android.os.ParcelUuid;

import com.estimote.sdk.MacAddress;
import com.estimote.sdk.eddystone.Eddystone;
import com.estimote.sdk.eddystone.EddystoneTelemetry;
import android.bluetooth.le.ScanRecord;
import okio.ByteString;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class EddystoneParser {
    /**
     * The one UUID used both for the scan filter and for every service-data lookup in this class.
     */
    private static final ParcelUuid serviceUuid = new ParcelUuid(UUID.fromString("0000feaa-0000-1000-8000-00805f9b34fb"));
    /**
     * Both tables map a one-byte code to URL text; they are filled once in the static block and
     * wrapped unmodifiable.
     */
    private static Map<Byte, String> urlSuffixes;
    private static Map<Byte, String> urlPrefixes;

    public EddystoneParser() {
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static ScanFilter createScanFilter() {
        ScanFilter.Builder builder = new ScanFilter.Builder();
        builder.setServiceUuid(serviceUuid);
        return builder.build();
    }

    /**
     * Parses a UID, URL or telemetry frame; returns null for anything else.
     */
    public static Eddystone parseFrame(BluetoothDevice device, int rssi, ScanRecord scanRecord, long timestamp) {
        // After this check the service data is known to be non-null with at least one byte, so
        // index 0 can be read below.
        if (!hasServiceData(scanRecord)) {
            return null;
        }

        byte[] serviceData = scanRecord.getServiceData(serviceUuid);
        // Byte 1 is read as a signed byte, so 0xEC gives -20; a one-byte payload falls back to 0.
        byte calibratedPower = serviceData.length > 1 ? serviceData[1] : 0;

        // Frame type is the high nibble of the first service data byte
        boolean isUid = serviceData != null && (serviceData[0] & 0xf0) == 0;
        if (isUid) {
            // Offsets index the whole record getBytes(), where the frame type sits at 11. The 10-byte
            // namespace at 13–22 and 6-byte instance at 23–28 need 29 bytes.
            if (!hasBytes(scanRecord.getBytes(), 29)) {
                return null;
            }
            MacAddress address = MacAddress.fromString(device.getAddress());
            // Ten bytes become a 20-character hex string, and the six instance bytes below become
            // 12 characters.
            String namespace = ByteString.of(scanRecord.getBytes(), 13, 10).hex();
            String instance = ByteString.of(scanRecord.getBytes(), 23, 6).hex();
            return new Eddystone(address, calibratedPower, rssi, namespace, instance, null, null, null, null);
        }

        byte[] urlData = scanRecord.getServiceData(serviceUuid);
        // A high nibble of 0x10 marks a URL frame.
        boolean isUrl = urlData != null && (urlData[0] & 0xf0) == 16;
        if (isUrl) {
            MacAddress address = MacAddress.fromString(device.getAddress());
            String url;
            // A URL frame with fewer than three bytes has no scheme byte, so the url is the empty
            // string with no prefix.
            if (scanRecord.getServiceData(serviceUuid).length < 3) {
                url = "";
            } else {
                StringBuilder builder = new StringBuilder();
                byte schemeCode = (byte) (scanRecord.getServiceData(serviceUuid)[2] & 0xf);
                String prefix = urlPrefixes.get(schemeCode);
                url = builder.append(prefix != null ? prefix : "http://")
                        .append(decodeUrl(scanRecord.getServiceData(serviceUuid), 3)).toString();
            }

            return new Eddystone(address, calibratedPower, rssi, null, null, url, null, null, null);
        }

        // A telemetry frame has 0x20 at raw byte 11; 25 bytes are needed because the last readInt
        // at 21 reads through byte 24.
        if (hasBytes(scanRecord.getBytes(), 25) && (scanRecord.getBytes()[11] & 0xf0) == 32) {
            MacAddress address = MacAddress.fromString(device.getAddress());
            Long lastSeen = timestamp;
            int batteryVoltage = readShort(scanRecord.getBytes(), 13);
            int rawTemperature = readShort(scanRecord.getBytes(), 15);
            // Temperature is a signed 8.8 fixed-point value
            double temperature = ((0x8000 & rawTemperature) != 0
                    ? (32768 - (rawTemperature & 0x7fff)) * -1
                    : rawTemperature) / 256.0;
            long packetCount = readInt(scanRecord.getBytes(), 17);
            // Uptime is sent in 0.1 s units
            long uptime = readInt(scanRecord.getBytes(), 21) * 100L;
            EddystoneTelemetry telemetry = new EddystoneTelemetry(batteryVoltage, temperature, packetCount, uptime);
            // Telemetry frames carry no calibrated power here, so 0 is passed; lastSeen is the
            // caller's scan timestamp.
            return new Eddystone(address, 0, rssi, null, null, null, lastSeen, telemetry, null);
        }

        return null;
    }

    public static EddystoneEid parseEid(BluetoothDevice device, int rssi, ScanRecord scanRecord) {
        // An EID frame has 0x30 at raw byte 11; 21 bytes cover the eight id bytes at offsets 13 to
        // 20.
        if (!hasServiceData(scanRecord) || !hasBytes(scanRecord.getBytes(), 21) || (scanRecord.getBytes()[11] & 0xf0) != 48) {
            return null;
        }

        // Byte 12 is passed as a signed byte, so its sign is kept as txPower.
        return new EddystoneEid(MacAddress.fromString(device.getAddress()), scanRecord.getBytes()[12], rssi,
                ByteString.of(scanRecord.getBytes(), 13, 8));
    }

    // Expands the encoded URL bytes that follow the scheme byte
    private static String decodeUrl(byte[] data, int offset) {
        StringBuilder builder = new StringBuilder();

        // Each byte with code 0 to 13 expands to a domain ending; any other byte is appended as a
        // character, so the bytes 'a', 'b', 0x07 give "ab.com".
        for (int index = 3; index < data.length; ++index) {
            byte code = data[index];
            String suffix = urlSuffixes.get(code);
            if (suffix != null) {
                builder.append(suffix);
            } else {
                builder.append((char) data[index]);
            }
        }

        return builder.toString();
    }

    /**
     * Null-safe minimum-length check on a byte array.
     */
    private static boolean hasBytes(byte[] data, int length) {
        return data != null && data.length >= length;
    }

    private static boolean hasServiceData(ScanRecord scanRecord) {
        // Requires the UUID to be listed among the record's service UUIDs as well as a non-empty
        // service-data payload for it.
        return scanRecord != null && scanRecord.getServiceUuids() != null && scanRecord.getServiceUuids().contains(serviceUuid)
                && scanRecord.getServiceData(serviceUuid) != null && scanRecord.getServiceData(serviceUuid).length > 0;
    }

    // Big-endian 32-bit value
    private static int readInt(byte[] data, int offset) {
        // Example: bytes 00 00 01 00 give 256.
        return ((data[offset] & 255) << 24) + ((data[offset + 1] & 255) << 16) + ((data[offset + 2] & 255) << 8) + (data[offset + 3] & 255);
    }

    // Big-endian unsigned 16-bit value
    private static int readShort(byte[] data, int offset) {
        // Example: bytes 0x01 0x2C give 300.
        return (data[offset + 1] & 255) + ((data[offset] & 255) << 8);
    }

    static {
        HashMap suffixes = new HashMap();
        // Codes 0 to 6 give endings with a trailing slash; codes 7 to 13 give the same endings
        // without one.
        suffixes.put((byte) 0, ".com/");
        suffixes.put((byte) 1, ".org/");
        suffixes.put((byte) 2, ".edu/");
        suffixes.put((byte) 3, ".net/");
        suffixes.put((byte) 4, ".info/");
        suffixes.put((byte) 5, ".biz/");
        suffixes.put((byte) 6, ".gov/");
        suffixes.put((byte) 7, ".com");
        suffixes.put((byte) 8, ".org");
        suffixes.put((byte) 9, ".edu");
        suffixes.put((byte) 10, ".net");
        suffixes.put((byte) 11, ".info");
        suffixes.put((byte) 12, ".biz");
        suffixes.put((byte) 13, ".gov");
        urlSuffixes = Collections.unmodifiableMap(suffixes);
        HashMap prefixes = new HashMap();
        prefixes.put((byte) 0, "http://www.");
        prefixes.put((byte) 1, "https://www.");
        prefixes.put((byte) 2, "http://");
        prefixes.put((byte) 3, "https://");
        urlPrefixes = Collections.unmodifiableMap(prefixes);
    }
}
