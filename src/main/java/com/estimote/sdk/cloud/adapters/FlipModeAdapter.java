/*
 * Maps FlipMode to and from the JSON strings "off" and "flip to stop" for Gson.
 */
package com.estimote.sdk.cloud.adapters;

import com.estimote.sdk.cloud.model.FlipMode;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public final class FlipModeAdapter implements JsonDeserializer, JsonSerializer {

  @Override
  public final JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context) {
    // Any value other than OFF, null included, is written as "flip to stop".
    if (src == FlipMode.OFF) {
      return new JsonPrimitive("off");
    } else {
      return new JsonPrimitive("flip to stop");
    }
  }

  @Override
  public final Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
    // The comparison ignores case, so "Flip To Stop" also matches; every other string, e.g. "on",
    // reads as OFF.
    if ("flip to stop".equalsIgnoreCase(json.getAsString())) {
      return FlipMode.FLIP_TO_SLEEP;
    } else {
      return FlipMode.OFF;
    }
  }
}
