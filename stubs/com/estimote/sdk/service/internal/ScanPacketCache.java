// Stand-in for the beacon SDK's ScanPacketCache (the SDK's own class can't be had here): keeps the
// packets parsed during one scan period, the newest per device and packet type, until a snapshot
// takes them.
package com.estimote.sdk.service.internal;

import com.estimote.sdk.connection.internal.PacketType;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ScanPacketCache {

    private final Map<PacketType, Map<Object, Object>> packets = new EnumMap<>(PacketType.class);

    /**
     * Keeps the packet under its type and device key, replacing the one that device sent before.
     */
    public void put(PacketType type, Object deviceKey, Object packet) {
        Map<Object, Object> byDevice = packets.get(type);
        if (byDevice == null) {
            byDevice = new LinkedHashMap<>();
            packets.put(type, byDevice);
        }
        byDevice.put(deviceKey, packet);
    }

    /**
     * Hands over every packet kept so far and empties the cache, so the next period starts afresh.
     */
    public Snapshot takeSnapshot() {
        Map<PacketType, List<Object>> lists = new EnumMap<>(PacketType.class);
        for (Map.Entry<PacketType, Map<Object, Object>> entry : packets.entrySet()) {
            lists.put(entry.getKey(), new ArrayList<>(entry.getValue().values()));
        }
        packets.clear();
        return new Snapshot(lists);
    }

    public static final class Snapshot {

        private final Map<PacketType, List<Object>> lists;

        Snapshot(Map<PacketType, List<Object>> lists) {
            this.lists = lists;
        }

        /**
         * The snapshot's own list of that type, in the order first seen (empty when none was seen);
         * a caller may sort it in place.
         */
        @SuppressWarnings("unchecked")
        public <T> List<T> get(PacketType type) {
            List<Object> list = lists.get(type);
            if (list == null) {
                list = new ArrayList<>();
                lists.put(type, list);
            }
            return (List<T>) list;
        }
    }
}
