/*
 * Converts BeaconFrameType values to and from their JSON string names for Gson. Both lookup maps
 * are built once from one name table, so the two directions stay in step, and unknown names are
 * read as ESTIMOTE_DEFAULT.
 */
package com.estimote.sdk.cloud.adapters;

import com.estimote.sdk.cloud.model.BeaconFrameType;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class BeaconFrameTypeAdapter implements JsonDeserializer, JsonSerializer {

  private static Map<String, BeaconFrameType> nameToFrame;
  private static Map<BeaconFrameType, String> frameToName;

  static {
    Map<String, BeaconFrameType> mapping = new HashMap<>();
    mapping.put("estimote", BeaconFrameType.ESTIMOTE_DEFAULT);
    mapping.put("eddystone_uid", BeaconFrameType.EDDYSTONE_UID);
    mapping.put("eddystone_url", BeaconFrameType.EDDYSTONE_URL);
    Map<BeaconFrameType, String> map = new HashMap<>();
    // The inverse is built from the forward table, so each frame type maps back to the single name
    // it was registered under.
    for (String key : mapping.keySet()) {
      map.put(mapping.get(key), key);
    }
    nameToFrame = Collections.unmodifiableMap(mapping);
    frameToName = Collections.unmodifiableMap(map);
  }

  @Override
  public final JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context) {
    // Writes the registered name, e.g. EDDYSTONE_URL becomes "eddystone_url".
    return new JsonPrimitive(frameToName.get(src));
  }

  @Override
  public final Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
      throws JsonParseException {
    // Matching is case-sensitive, and any unrecognized string, e.g. "EDDYSTONE_UID", falls back to
    // ESTIMOTE_DEFAULT instead of failing.
    if (nameToFrame.containsKey(json.getAsString())) {
      return nameToFrame.get(json.getAsString());
    } else {
      return BeaconFrameType.ESTIMOTE_DEFAULT;
    }
  }

}
