/*
 * Converts a MacAddress to and from its JSON string form for Gson through asString and
 * MacAddress.fromString, so the two formats must agree for a value to round-trip.
 */
package com.estimote.sdk.cloud.adapters;

import com.estimote.sdk.MacAddress;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public final class MacAddressAdapter implements JsonDeserializer, JsonSerializer {

  @Override
  public final JsonElement serialize(Object src,
                                     Type typeOfSrc,
                                     JsonSerializationContext context) {
    // The cast assumes this adapter is registered only for MacAddress; any other object throws
    // ClassCastException.
    return new JsonPrimitive(((MacAddress) src).asString());
  }

  @Override
  public final Object deserialize(JsonElement json,
                                         Type typeOfT,
                                         JsonDeserializationContext context)
      throws JsonParseException {
    // Parsing, and any handling of malformed text, is left entirely to MacAddress.fromString.
    return MacAddress.fromString(json.getAsString());
  }

}
