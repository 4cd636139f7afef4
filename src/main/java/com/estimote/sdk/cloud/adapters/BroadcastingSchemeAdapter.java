/*
 * Converts the connection-layer BeaconType to and from its JSON string name for Gson, and supports
 * only the nearable, iBeacon and Eddystone URL schemes. A static block fills a name-to-type map,
 * builds the reverse map from it, and then makes both maps unmodifiable. After class loading,
 * serialize and deserialize only read these lookups and never change them.
 */
package com.estimote.sdk.cloud.adapters;

import com.estimote.sdk.connection.internal.beacon.type.BeaconType;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class BroadcastingSchemeAdapter implements com.google.gson.JsonDeserializer, com.google.gson.JsonSerializer {
    private static Map<String, BeaconType> stringToScheme = new HashMap();
    private static Map<BeaconType, String> schemeToString = new HashMap();

    @Override
    public final com.google.gson.JsonElement serialize(Object src, Type typeOfSrc, com.google.gson.JsonSerializationContext context) {
        return new com.google.gson.JsonPrimitive(schemeToString.get(src));
    }

    @Override
    public final Object deserialize(com.google.gson.JsonElement json, Type typeOfT, com.google.gson.JsonDeserializationContext context) throws com.google.gson.JsonParseException {
        // Names must match exactly. A name outside the three registered schemes throws
        // JsonParseException instead of falling back to a default.
        if (stringToScheme.containsKey(json.getAsString())) {
            return stringToScheme.get(json.getAsString());
        }
        throw new com.google.gson.JsonParseException("Unknown broadcasting scheme.");
    }

    static {
        stringToScheme.put(BeaconType.NEARABLE.name, BeaconType.NEARABLE);
        stringToScheme.put(BeaconType.IBEACON.name, BeaconType.IBEACON);
        stringToScheme.put(BeaconType.EDDYSTONE_URL.name, BeaconType.EDDYSTONE_URL);
        // The reverse map is built from the forward one, so a scheme added above gets both
        // directions. If two types shared a name, only the later put would survive.
        for (String identifier : stringToScheme.keySet()) {
            schemeToString.put(stringToScheme.get(identifier), identifier);
        }
        stringToScheme = Collections.unmodifiableMap(stringToScheme);
        schemeToString = Collections.unmodifiableMap(schemeToString);
    }
}
