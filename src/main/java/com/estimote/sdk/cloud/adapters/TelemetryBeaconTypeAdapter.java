/*
 * Gson adapter mapping the telemetry BeaconType to a plain JSON string and back.
 */
package com.estimote.sdk.cloud.adapters;

import com.estimote.sdk.cloud.model.telemetry.BeaconType;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

/**
 * Writes a BeaconType as its toString text and reads it back with fromString.
 */
public final class TelemetryBeaconTypeAdapter implements JsonDeserializer, JsonSerializer {

  @Override
  public final JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context) {
    // EDDYSTONE_EID comes out as "eddystone_eid", as LookupsTest and CloudClientTest check.
    return new JsonPrimitive(((BeaconType) src).toString());
  }

  @Override
  public final Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
    // Matching is exact on case: "EDDYSTONE" reads as TYPE_UNSPECIFIED rather than failing, so
    // unknown labels are never rejected here.
    return BeaconType.fromString(json.getAsString());
  }

}
