package com.estimote.sdk.cloud.adapters;

import com.estimote.sdk.MacAddress;
import com.estimote.sdk.repackaged.b.a.a.a.i;
import com.estimote.sdk.repackaged.b.a.a.a.j;
import com.estimote.sdk.repackaged.b.a.a.a.k;
import com.estimote.sdk.repackaged.b.a.a.a.o;
import com.estimote.sdk.repackaged.b.a.a.a.p;
import com.estimote.sdk.repackaged.b.a.a.a.q;

import java.lang.reflect.Type;

/**
 * Writes a MacAddress via asString and reads it back via fromString, so changing either string
 * format breaks stored values.
 */
public final class MacAddressAdapter implements j, q {

  @Override
  public final k a(Object src,
                                     Type typeOfSrc,
                                     i context) {
    return new p(((MacAddress) src).asString());
  }

  @Override
  public final Object a(k json,
                                         Type typeOfT,
                                         i context)
      throws o {
    return MacAddress.fromString(json.b());
  }

}
