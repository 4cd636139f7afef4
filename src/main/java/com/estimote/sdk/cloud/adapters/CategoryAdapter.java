/*
 * Converts Category values to and from lowercase JSON names for Gson, using a forward table and
 * its inverse, both built once and read-only. Reading never fails on an unknown name: it maps to
 * UNKNOWN, which itself round-trips as "unknown".
 */
package com.estimote.sdk.cloud.adapters;

import com.estimote.sdk.cloud.model.Category;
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

public final class CategoryAdapter implements JsonDeserializer, JsonSerializer {

  private static Map<String, Category> nameToCategory;
  private static Map<Category, String> categoryToName;

  static {
    Map<String, Category> mapping = new HashMap<>();
    mapping.put("all", Category.ALL);
    mapping.put("dog", Category.DOG);
    mapping.put("car", Category.CAR);
    mapping.put("fridge", Category.FRIDGE);
    mapping.put("bag", Category.BAG);
    mapping.put("bike", Category.BIKE);
    mapping.put("chair", Category.CHAIR);
    mapping.put("bed", Category.BED);
    mapping.put("door", Category.DOOR);
    mapping.put("shoe", Category.SHOE);
    mapping.put("generic", Category.GENERIC);
    mapping.put("unknown", Category.UNKNOWN);

    Map<Category, String> inverseMapping = new HashMap<>();
    // Each category is registered under one name, so the inverse holds one name per value and
    // serialize exactly reverses deserialize.
    for (String key : mapping.keySet()) {
      inverseMapping.put(mapping.get(key), key);
    }

    nameToCategory = Collections.unmodifiableMap(mapping);
    categoryToName = Collections.unmodifiableMap(inverseMapping);
  }

  @Override
  public final JsonElement serialize(Object src,
                                     Type typeOfSrc,
                                     JsonSerializationContext context) {
    // Looks up the name by the enum value, e.g. Category.BIKE becomes "bike".
    return new JsonPrimitive(categoryToName.get(src));
  }

  @Override
  public final Object deserialize(JsonElement json,
                                Type typeOfT,
                                JsonDeserializationContext context)
      throws JsonParseException {
    // The lookup is case-sensitive, unlike ColorAdapter's, so "Dog" does not match "dog" and reads
    // as UNKNOWN.
    if (nameToCategory.containsKey(json.getAsString())) {
      return nameToCategory.get(json.getAsString());
    } else {
      return Category.UNKNOWN;
    }
  }

}
