/*
 * Maps a DeviceId to and from a JSON string for Gson, writing it through asString and reading it
 * back through DeviceId.fromString, so each must accept the other's format for a value to
 * round-trip.
 */
package com.estimote.sdk.cloud.adapters;

import com.estimote.sdk.DeviceId;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public final class DeviceIdAdapter implements JsonDeserializer, JsonSerializer {

  @Override
  public final JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context) {
    // The cast assumes Gson hands this adapter only DeviceId instances; any other type throws
    // ClassCastException.
    return new JsonPrimitive(((DeviceId) src).asString());
  }

  @Override
  public final Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
    return DeviceId.fromString(json.getAsString());
  }

}
