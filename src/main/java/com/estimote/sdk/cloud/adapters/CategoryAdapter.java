package com.estimote.sdk.cloud.adapters;

import com.estimote.sdk.cloud.model.Category;
import com.estimote.sdk.repackaged.b.a.a.a.i;
import com.estimote.sdk.repackaged.b.a.a.a.j;
import com.estimote.sdk.repackaged.b.a.a.a.k;
import com.estimote.sdk.repackaged.b.a.a.a.o;
import com.estimote.sdk.repackaged.b.a.a.a.p;
import com.estimote.sdk.repackaged.b.a.a.a.q;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Maps categories to wire names in both directions, one name per category, so the inverse map
 * stays one-to-one.
 */
public final class CategoryAdapter implements j, q {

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
    for (String key : mapping.keySet()) {
      inverseMapping.put(mapping.get(key), key);
    }

    nameToCategory = Collections.unmodifiableMap(mapping);
    categoryToName = Collections.unmodifiableMap(inverseMapping);
  }

  @Override
  public final k a(Object src,
                                     Type typeOfSrc,
                                     i context) {
    return new p(categoryToName.get((Category) src));
  }

  @Override
  public final Object a(k json,
                                Type typeOfT,
                                i context)
      throws o {
    // Unlike ColorAdapter, matching here is case-sensitive: "Dog" reads as UNKNOWN.
    if (nameToCategory.containsKey(json.b())) {
      return nameToCategory.get(json.b());
    } else {
      return Category.UNKNOWN;
    }
  }

}
