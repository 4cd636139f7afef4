/*
 * Turns one scan record into an EstimoteLocation when its service data under this parser's UUID
 * has 1 in the low nibble of the first byte. The high nibble is a protocol version, and it sets
 * the layout of the rest. Version 0 carries an 8-byte device id, then one byte holding a
 * power-level code and a channel index. Any other version carries a 16-byte id, then a raw power
 * byte and a channel byte. A record with too few bytes for its layout yields null.
 */
package com.estimote.sdk.location.scan;

import android.os.ParcelUuid;

import com.estimote.sdk.DeviceId;
import com.estimote.sdk.cloud.model.BroadcastingPower;
import com.estimote.sdk.location.EstimoteLocation;
import android.bluetooth.le.ScanRecord;

import java.nio.ByteBuffer;
import java.util.UUID;

public final class EstimoteLocationParser {
    private static final ParcelUuid serviceUuid = new ParcelUuid(UUID.fromString("0000fe9a-0000-1000-8000-00805f9b34fb"));
    private static int[] channels;

    public EstimoteLocationParser() {
    }

    public static EstimoteLocation parseLocation(ScanRecord scanRecord, int rssi) {
        boolean isLocationPacket = scanRecord != null && scanRecord.getServiceData() != null && scanRecord.getServiceData().size() != 0
                && scanRecord.getServiceData(serviceUuid) != null && scanRecord.getServiceData(serviceUuid).length > 0
                && (scanRecord.getServiceData(serviceUuid)[0] & 15) == 1;

        if (!isLocationPacket) {
            return null;
        } else {
            ByteBuffer buffer = ByteBuffer.wrap(scanRecord.getServiceData(serviceUuid));
            // Protocol version decides between 8- and 16-byte device ids
            int version = (buffer.get() & 240) >> 4;
            byte[] idBytes = new byte[version == 0 ? 8 : 16];
            // Counts the bytes left after the header byte: version 0 needs 8 + 1 = 9, other
            // versions need 16 + 2 = 18, so the get() calls below cannot run off the end.
            if (buffer.remaining() < idBytes.length + (version == 0 ? 1 : 2)) {
                return null;
            }
            buffer.get(idBytes);
            DeviceId deviceId = DeviceId.fromBytes(idBytes);
            byte powerByte = buffer.get();
            byte power;
            byte channelIndex;
            if (version == 0) {
                // Low nibble holds a power level code, high nibble the channel index
                BroadcastingPower level;
                // Codes do not follow level numbers in order: 3 maps to LEVEL_7 and 6 to LEVEL_4,
                // and codes 8 to 15 also fall to LEVEL_4.
                switch (powerByte & 15) {
                    case 0:
                        level = BroadcastingPower.LEVEL_1;
                        break;
                    case 1:
                        level = BroadcastingPower.LEVEL_2;
                        break;
                    case 2:
                        level = BroadcastingPower.LEVEL_3;
                        break;
                    case 3:
                        level = BroadcastingPower.LEVEL_7;
                        break;
                    case 4:
                        level = BroadcastingPower.LEVEL_5;
                        break;
                    case 5:
                        level = BroadcastingPower.LEVEL_6;
                        break;
                    case 6:
                        level = BroadcastingPower.LEVEL_4;
                        break;
                    case 7:
                        level = BroadcastingPower.LEVEL_8;
                        break;
                    default:
                        level = BroadcastingPower.LEVEL_4;
                        break;
                }
                // The level's dBm value is narrowed to a byte to match the power type of the other
                // branch.
                power = (byte) level.powerInDbm;
                // Example: powerByte 0x23 gives code 3 (LEVEL_7) and channel index 2, which maps
                // to 38 below.
                channelIndex = (byte) ((powerByte >> 4) & 15);
            } else {
                channelIndex = buffer.get();
                power = powerByte;
            }

            // Masking with 3 keeps the index within the four-entry table: 5 becomes 1, which gives
            // 37. Index 0 gives 0, and 1 to 3 give BLE advertising channels 37 to 39.
            return new EstimoteLocation(deviceId, rssi, power, channels[channelIndex & 3]);
        }
    }

    static {
        channels = new int[]{0, 37, 38, 39};
    }
}
