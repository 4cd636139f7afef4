/*
 * Builds the list of Eddystone beacons seen in one scan snapshot. For each UID frame, it looks up
 * a telemetry frame from the same MAC address and copies that frame's telemetry into a new
 * Eddystone. The result is then ordered by signal strength. Telemetry frames with no matching UID
 * frame are left out of the result. The class also keeps a set of ignored id strings, with add,
 * remove and two checks for whether the set is non-empty.
 */
package com.estimote.sdk.eddystone.frame;

import com.estimote.sdk.MacAddress;
import com.estimote.sdk.connection.internal.PacketType;
import com.estimote.sdk.eddystone.Eddystone;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class EddystoneMerger {
    // Strongest signal first
    private static final Comparator<Eddystone> rssiComparator = new Comparator() {
        @Override
        public final int compare(Object first, Object second) {
            Eddystone firstEddystone = (Eddystone) first;
            Eddystone secondEddystone = (Eddystone) second;
            // Example: rssi -60 vs -80 gives -1, so -60 sorts before -80; equal values give 0.
            return secondEddystone.rssi < firstEddystone.rssi ? -1 : (secondEddystone.rssi == firstEddystone.rssi ? 0 : 1);
        }
    };
    private Set<String> ignored = new HashSet();

    public EddystoneMerger() {
    }

    /**
     * Linear scan that returns the first frame whose macAddress equals address, or null; address
     * must be non-null because equals is called on it.
     */
    private static Eddystone findByAddress(List<Eddystone> eddystones, MacAddress address) {
        Iterator<Eddystone> iterator = eddystones.iterator();
        while (iterator.hasNext()) {
            Eddystone eddystone = iterator.next();
            if (address.equals(eddystone.macAddress)) {
                return eddystone;
            }
        }

        return null;
    }

    /**
     * Combines each UID frame with the telemetry frame seen from the same device address.
     */
    public final List<Eddystone> getEddystones(com.estimote.sdk.service.internal.ScanPacketCache.Snapshot snapshot) {
        List uidFrames = snapshot.get(PacketType.EDDYSTONE_UID);
        List telemetryFrames = snapshot.get(PacketType.EDDYSTONE_TELEMETRY);
        List merged = new ArrayList();
        Iterator iterator = uidFrames.iterator();

        while (iterator.hasNext()) {
            Eddystone uid = (Eddystone) iterator.next();
            Eddystone telemetry = findByAddress(telemetryFrames, uid.macAddress);
            // Address, power, rssi, namespace, instance, url and eid all come from the UID frame;
            // lastSeen and telemetry stay null when no telemetry frame matched.
            merged.add(new Eddystone(uid.macAddress, uid.calibratedPower, uid.rssi,
                    uid.namespace, uid.instance, uid.url,
                    telemetry == null ? null : telemetry.telemetryLastSeen, telemetry == null ? null : telemetry.telemetry, uid.eid));
        }

        // Sorts the newly built list in place, so the snapshot's lists keep their order.
        Collections.sort(merged, rssiComparator);
        return merged;
    }

    public final void addIgnored(String id) {
        this.ignored.add(id);
    }

    public final boolean hasIgnored() {
        return !this.ignored.isEmpty();
    }

    public final void removeIgnored(String id) {
        this.ignored.remove(id);
    }

    public final boolean hasIgnoredAny() {
        return !this.ignored.isEmpty();
    }
}
