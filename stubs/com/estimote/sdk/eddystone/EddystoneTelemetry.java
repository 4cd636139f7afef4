// Stand-in for the beacon SDK's EddystoneTelemetry (the SDK's own class can't be had here): the
// values of one Eddystone telemetry (TLM) frame, as EddystoneParser reads them.
package com.estimote.sdk.eddystone;

public final class EddystoneTelemetry {

    /** Battery voltage in millivolts. */
    public final int batteryVoltage;
    /** Beacon temperature in degrees Celsius. */
    public final double temperature;
    /** Advertising packets sent since power-up. */
    public final long packetCounter;
    /** Time since power-up in milliseconds. */
    public final long uptimeMillis;

    public EddystoneTelemetry(int batteryVoltage, double temperature, long packetCounter, long uptimeMillis) {
        this.batteryVoltage = batteryVoltage;
        this.temperature = temperature;
        this.packetCounter = packetCounter;
        this.uptimeMillis = uptimeMillis;
    }

    @Override
    public String toString() {
        return "EddystoneTelemetry{batteryVoltage=" + batteryVoltage + ", temperature=" + temperature
                + ", packetCounter=" + packetCounter + ", uptimeMillis=" + uptimeMillis + "}";
    }
}
