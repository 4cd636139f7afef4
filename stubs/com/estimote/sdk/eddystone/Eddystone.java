// Stand-in for the beacon SDK's Eddystone (the SDK's own class can't be had here): one Eddystone
// beacon as EddystoneParser reads a frame of it and EddystoneMerger joins its frames.
package com.estimote.sdk.eddystone;

import com.estimote.sdk.MacAddress;

public final class Eddystone {

    public final MacAddress macAddress;
    /** Calibrated transmit power at 0 m, in dBm. */
    public final int calibratedPower;
    public final int rssi;
    /** UID frame: 10-byte namespace, hex. */
    public final String namespace;
    /** UID frame: 6-byte instance, hex. */
    public final String instance;
    /** URL frame: the decoded URL. */
    public final String url;
    /** When the telemetry frame was seen (ms), or null without telemetry. */
    public final Long telemetryLastSeen;
    public final EddystoneTelemetry telemetry;
    /** EID frame: the ephemeral id, hex. */
    public final String eid;

    public Eddystone(MacAddress macAddress, int calibratedPower, int rssi, String namespace, String instance,
                     String url, Long telemetryLastSeen, EddystoneTelemetry telemetry, String eid) {
        this.macAddress = macAddress;
        this.calibratedPower = calibratedPower;
        this.rssi = rssi;
        this.namespace = namespace;
        this.instance = instance;
        this.url = url;
        this.telemetryLastSeen = telemetryLastSeen;
        this.telemetry = telemetry;
        this.eid = eid;
    }

    /**
     * Equal when the address and the ids (namespace, instance, url, eid) are equal; signal strength
     * and telemetry, which change from one sighting to the next, are left out.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Eddystone other = (Eddystone) o;
        return same(macAddress, other.macAddress) && same(namespace, other.namespace)
                && same(instance, other.instance) && same(url, other.url) && same(eid, other.eid);
    }

    @Override
    public int hashCode() {
        int result = macAddress != null ? macAddress.hashCode() : 0;
        result = 31 * result + (namespace != null ? namespace.hashCode() : 0);
        result = 31 * result + (instance != null ? instance.hashCode() : 0);
        result = 31 * result + (url != null ? url.hashCode() : 0);
        result = 31 * result + (eid != null ? eid.hashCode() : 0);
        return result;
    }

    private static boolean same(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    @Override
    public String toString() {
        return "Eddystone{macAddress=" + macAddress + ", calibratedPower=" + calibratedPower + ", rssi=" + rssi
                + ", namespace=" + namespace + ", instance=" + instance + ", url=" + url
                + ", telemetryLastSeen=" + telemetryLastSeen + ", telemetry=" + telemetry + ", eid=" + eid + "}";
    }
}
