/*
 * Orders the LOCATION packets of a scan snapshot by signal strength, strongest first, and keeps a
 * separate set of ignored id strings. getSortedLocations is static, so the set plays no part in
 * sorting. It sorts the list that snapshot.get returns in place and returns that same list, so the
 * caller sees the snapshot's list reordered.
 */
package com.estimote.sdk.location.scan;

import com.estimote.sdk.connection.internal.PacketType;
import com.estimote.sdk.location.EstimoteLocation;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class LocationList {
    // Strongest signal first
    private static final Comparator<EstimoteLocation> locationComparator = new Comparator() {
        @Override
        public final int compare(Object first, Object second) {
            EstimoteLocation firstLocation = (EstimoteLocation) first;
            EstimoteLocation secondLocation = (EstimoteLocation) second;
            // Example: rssi -55 vs -70 gives -1, so the -55 location comes first; equal values
            // give 0, and Collections.sort keeps their existing order.
            return secondLocation.rssi < firstLocation.rssi ? -1 : (secondLocation.rssi == firstLocation.rssi ? 0 : 1);
        }
    };
    private final Set<String> ignored = new HashSet();

    public LocationList() {
    }

    public static List<EstimoteLocation> getSortedLocations(com.estimote.sdk.service.internal.ScanPacketCache.Snapshot snapshot) {
        List locations = snapshot.get(PacketType.LOCATION);
        Collections.sort(locations, locationComparator);
        return locations;
    }

    public final void addIgnored(String id) {
        this.ignored.add(id);
    }

    /**
     * Both this and hasIgnoredAny return true exactly when at least one id has been added and not
     * removed.
     */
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
