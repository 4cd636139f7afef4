package com.estimote.sdk.cloud.adapters;

import com.estimote.sdk.DeviceId;
import com.estimote.sdk.repackaged.b.a.a.a.i;
import com.estimote.sdk.repackaged.b.a.a.a.j;
import com.estimote.sdk.repackaged.b.a.a.a.k;
import com.estimote.sdk.repackaged.b.a.a.a.o;
import com.estimote.sdk.repackaged.b.a.a.a.p;
import com.estimote.sdk.repackaged.b.a.a.a.q;

import java.lang.reflect.Type;

/**
 * Writes a DeviceId via asString and reads it via fromString; the two must round-trip.
 */
public final class DeviceIdAdapter implements j, q {

  @Override
  public final k a(Object src, Type typeOfSrc, i context) {
    return new p(((DeviceId) src).asString());
  }

  @Override
  public final Object a(k json, Type typeOfT, i context) throws o {
    return DeviceId.fromString(json.b());
  }

}
