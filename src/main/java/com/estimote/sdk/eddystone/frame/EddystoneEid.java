/*
 * Value object for one sighting of an Eddystone EID frame: the sender's MAC address, the ephemeral
 * id bytes, and the received signal strength and transmit power. equals and hashCode make
 * sightings interchangeable in hash-based collections whenever address and id match.
 */
package com.estimote.sdk.eddystone.frame;

import com.estimote.sdk.MacAddress;
import okio.ByteString;

public final class EddystoneEid {
    public final MacAddress address;
    public final ByteString eid;
    public final int rssi;
    public final int txPower;

    /**
     * Parameter order (address, txPower, rssi, eid) differs from field order;
     * EddystoneParser.parseEid passes record byte 12 as txPower.
     */
    public EddystoneEid(MacAddress address, int txPower, int rssi, ByteString eid) {
        this.address = address;
        this.txPower = txPower;
        this.rssi = rssi;
        this.eid = eid;
    }

    /**
     * Equality covers only the address and the hex() value of the eid; rssi and txPower are ignored,
     * so two sightings of one beacon at different signal strengths are equal.
     */
    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (object != null && this.getClass() == object.getClass()) {
                EddystoneEid other = (EddystoneEid) object;
                if (this.address != null) {
                    if (!this.address.equals(other.address)) {
                        return false;
                    }
                } else if (other.address != null) {
                    return false;
                }

                if (this.eid != null) {
                    // Comparing hex strings gives the same result as comparing bytes, because
                    // equal byte sequences always produce equal lowercase hex.
                    return other.eid != null && this.eid.hex().equals(other.eid.hex());
                } else {
                    return other.eid == null;
                }
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Hashes exactly the fields equals compares, with the eid hashed through the same hex
        // string, so equal objects get equal hashes; a null field contributes 0.
        int eidHash = 0;
        int addressHash = this.address != null ? this.address.hashCode() : 0;
        if (this.eid != null) {
            eidHash = this.eid.hex().hashCode();
        }

        return addressHash * 31 + eidHash;
    }
}
