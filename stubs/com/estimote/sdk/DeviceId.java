// Stand-in for the beacon SDK's DeviceId (the SDK's own class can't be had here): a device's
// identifier bytes, written as lower-case hex.
package com.estimote.sdk;

import java.util.Arrays;

public final class DeviceId {

    private static final char[] HEX = "0123456789abcdef".toCharArray();

    private final byte[] bytes;

    private DeviceId(byte[] bytes) {
        this.bytes = bytes;
    }

    public static DeviceId fromBytes(byte[] bytes) {
        return new DeviceId(bytes.clone());
    }

    /**
     * Reads the hex form asString writes (either case); odd length or a non-hex digit throws
     * IllegalArgumentException.
     */
    public static DeviceId fromString(String hex) {
        if (hex.length() % 2 != 0) {
            throw new IllegalArgumentException("Not a device id: " + hex);
        }
        byte[] bytes = new byte[hex.length() / 2];
        for (int index = 0; index < bytes.length; index++) {
            int high = Character.digit(hex.charAt(2 * index), 16);
            int low = Character.digit(hex.charAt(2 * index + 1), 16);
            if (high < 0 || low < 0) {
                throw new IllegalArgumentException("Not a device id: " + hex);
            }
            bytes[index] = (byte) ((high << 4) | low);
        }
        return new DeviceId(bytes);
    }

    public String asString() {
        StringBuilder builder = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            builder.append(HEX[(b >> 4) & 0xf]).append(HEX[b & 0xf]);
        }
        return builder.toString();
    }

    @Override
    public boolean equals(Object o) {
        return this == o || (o instanceof DeviceId && Arrays.equals(bytes, ((DeviceId) o).bytes));
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(bytes);
    }

    @Override
    public String toString() {
        return asString();
    }
}
