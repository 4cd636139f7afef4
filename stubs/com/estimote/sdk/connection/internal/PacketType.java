// Stand-in for the beacon SDK's PacketType (the SDK's own class can't be had here): the kinds of
// advertising packet a ScanPacketCache sorts what it keeps by.
package com.estimote.sdk.connection.internal;

public enum PacketType {
    EDDYSTONE_UID,
    EDDYSTONE_TELEMETRY,
    LOCATION
}
