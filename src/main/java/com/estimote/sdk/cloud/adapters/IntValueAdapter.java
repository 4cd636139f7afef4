/*
 * Writes an IntValue as a plain JSON number taken from its value field and reads it back through
 * IntValue.fromValue.
 */
package com.estimote.sdk.cloud.adapters;

import com.estimote.sdk.cloud.model.IntValue;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public final class IntValueAdapter implements JsonDeserializer, JsonSerializer {

  @Override
  public final JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context) {
    // Boxes the int so that the primitive holds a Number and is written without quotes.
    return new JsonPrimitive(Integer.valueOf(((IntValue) src).value));
  }

  @Override
  public final Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
    // getAsInt also accepts numeric strings such as "3", while a non-numeric string throws
    // NumberFormatException.
    return IntValue.fromValue(json.getAsInt());
  }

}
