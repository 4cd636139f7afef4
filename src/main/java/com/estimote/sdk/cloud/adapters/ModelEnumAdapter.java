package com.estimote.sdk.cloud.adapters;

import com.estimote.sdk.cloud.model.proximity.ProximityEventType;
import com.estimote.sdk.repackaged.b.a.a.a.i;
import com.estimote.sdk.repackaged.b.a.a.a.j;
import com.estimote.sdk.repackaged.b.a.a.a.k;
import com.estimote.sdk.repackaged.b.a.a.a.o;
import com.estimote.sdk.repackaged.b.a.a.a.p;
import com.estimote.sdk.repackaged.b.a.a.a.q;

import java.lang.reflect.Type;

/**
 * Writes a ProximityEventType as its toString text and reads it back with fromString, so those two
 * must round-trip.
 */
public final class ModelEnumAdapter implements j, q {

  @Override
  public final k a(Object src, Type typeOfSrc, i context) {
    return new p(((ProximityEventType) src).toString());
  }

  @Override
  public final Object a(k json, Type typeOfT, i context) throws o {
    return ProximityEventType.fromString(json.b());
  }

}
