/*
 * Converts Color values to and from short lowercase JSON names for Gson, names that differ from
 * the enum constants, e.g. "mint" for MINT_COCKTAIL. Both tables are built once and read-only, and
 * unrecognized input reads as UNKNOWN instead of throwing.
 */
package com.estimote.sdk.cloud.adapters;

import com.estimote.sdk.cloud.model.Color;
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

public final class ColorAdapter implements JsonDeserializer, JsonSerializer {

  private static Map<String, Color> nameToColor;
  private static Map<Color, String> colorToName;

  static {
    Map<String, Color> mapping = new HashMap<>();
    mapping.put("mint", Color.MINT_COCKTAIL);
    mapping.put("blueberry", Color.BLUEBERRY_PIE);
    mapping.put("ice", Color.ICY_MARSHMALLOW);
    mapping.put("beetroot", Color.SWEET_BEETROOT);
    mapping.put("lemon", Color.LEMON_TART);
    mapping.put("candy", Color.CANDY_FLOSS);
    mapping.put("vanilla", Color.VANILLA_JELLO);
    mapping.put("liquorice", Color.LIQUORICE_SWIRL);
    mapping.put("white", Color.WHITE);
    mapping.put("transparent", Color.TRANSPARENT);
    mapping.put("unknown", Color.UNKNOWN);

    Map<Color, String> inverseMapping = new HashMap<>();
    // The inverse of the name table, giving serialize one name per color.
    for (String key : mapping.keySet()) {
      inverseMapping.put(mapping.get(key), key);
    }

    nameToColor = Collections.unmodifiableMap(mapping);
    colorToName = Collections.unmodifiableMap(inverseMapping);
  }

  @Override
  public final JsonElement serialize(Object src,
                                     Type typeOfSrc,
                                     JsonSerializationContext context) {
    // Writes the short name, e.g. Color.LEMON_TART becomes "lemon".
    return new JsonPrimitive(colorToName.get(src));
  }

  @Override
  public final Object deserialize(JsonElement json,
                               Type typeOfT,
                               JsonDeserializationContext context)
      throws JsonParseException {
    // The input is lowercased before the lookup, so "Mint" and "MINT" both read as MINT_COCKTAIL,
    // and any other string becomes UNKNOWN.
    if (nameToColor.containsKey(json.getAsString().toLowerCase())) {
      return nameToColor.get(json.getAsString().toLowerCase());
    } else {
      return Color.UNKNOWN;
    }
  }

}
