package com.estimote.sdk.cloud.adapters;

import com.estimote.sdk.cloud.model.BeaconFrameType;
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
 * Maps frame types to wire names in both directions. The inverse is one-to-one only because each
 * frame type appears once in mapping.
 */
public final class BeaconFrameTypeAdapter implements j, q {

  private static Map<String, BeaconFrameType> nameToFrame;
  private static Map<BeaconFrameType, String> frameToName;

  static {
    Map<String, BeaconFrameType> mapping = new HashMap<>();
    mapping.put("estimote", BeaconFrameType.ESTIMOTE_DEFAULT);
    mapping.put("eddystone_uid", BeaconFrameType.EDDYSTONE_UID);
    mapping.put("eddystone_url", BeaconFrameType.EDDYSTONE_URL);
    Map<BeaconFrameType, String> map = new HashMap<>();
    for (String key : mapping.keySet()) {
      map.put(mapping.get(key), key);
    }
    nameToFrame = Collections.unmodifiableMap(mapping);
    frameToName = Collections.unmodifiableMap(map);
  }

  @Override
  public final k a(Object src, Type typeOfSrc, i context) {
    // A frame type missing from the table yields a null name here.
    return new p(frameToName.get((BeaconFrameType) src));
  }

  @Override
  public final Object a(k json, Type typeOfT, i context)
      throws o {
    // Matching is exact and case-sensitive. Any unlisted name reads as ESTIMOTE_DEFAULT rather
    // than failing.
    if (nameToFrame.containsKey(json.b())) {
      return nameToFrame.get(json.b());
    } else {
      return BeaconFrameType.ESTIMOTE_DEFAULT;
    }
  }

}
