package com.estimote.sdk.cloud.adapters;

import com.estimote.sdk.cloud.model.telemetry.BeaconType;
import com.estimote.sdk.repackaged.b.a.a.a.i;
import com.estimote.sdk.repackaged.b.a.a.a.j;
import com.estimote.sdk.repackaged.b.a.a.a.k;
import com.estimote.sdk.repackaged.b.a.a.a.o;
import com.estimote.sdk.repackaged.b.a.a.a.p;
import com.estimote.sdk.repackaged.b.a.a.a.q;

import java.lang.reflect.Type;

/**
 * Writes a BeaconType as its toString text and reads it back with fromString.
 */
public final class TextAdapter implements j, q {

  @Override
  public final k a(Object src, Type typeOfSrc, i context) {
    return new p(((BeaconType) src).toString());
  }

  @Override
  public final Object a(k json, Type typeOfT, i context) throws o {
    return BeaconType.fromString(json.b());
  }

}
