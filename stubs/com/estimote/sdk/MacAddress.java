// Stand-in for the beacon SDK's MacAddress (the SDK's own class can't be had here): a device's
// Bluetooth address, written as six upper-case hex pairs joined by colons.
package com.estimote.sdk;

import java.util.Locale;

public final class MacAddress {

    private final String address;

    private MacAddress(String address) {
        this.address = address;
    }

    /**
     * Reads "aa:bb:cc:dd:ee:ff" in either case, with or without the colons; anything else throws
     * IllegalArgumentException.
     */
    public static MacAddress fromString(String address) {
        String digits = address.replace(":", "").toUpperCase(Locale.US);
        if (!digits.matches("[0-9A-F]{12}")) {
            throw new IllegalArgumentException("Not a MAC address: " + address);
        }
        StringBuilder builder = new StringBuilder(17);
        for (int index = 0; index < 12; index += 2) {
            if (index > 0) {
                builder.append(':');
            }
            builder.append(digits, index, index + 2);
        }
        return new MacAddress(builder.toString());
    }

    public String asString() {
        return address;
    }

    @Override
    public boolean equals(Object o) {
        return this == o || (o instanceof MacAddress && address.equals(((MacAddress) o).address));
    }

    @Override
    public int hashCode() {
        return address.hashCode();
    }

    @Override
    public String toString() {
        return address;
    }
}
