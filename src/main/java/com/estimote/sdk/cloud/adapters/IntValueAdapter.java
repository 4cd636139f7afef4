package com.estimote.sdk.cloud.adapters;

import com.estimote.sdk.cloud.model.IntValue;
import com.estimote.sdk.repackaged.b.a.a.a.i;
import com.estimote.sdk.repackaged.b.a.a.a.j;
import com.estimote.sdk.repackaged.b.a.a.a.k;
import com.estimote.sdk.repackaged.b.a.a.a.o;
import com.estimote.sdk.repackaged.b.a.a.a.p;
import com.estimote.sdk.repackaged.b.a.a.a.q;

import java.lang.reflect.Type;

/**
 * Writes an IntValue as its int value and reads it back through IntValue.fromValue.
 */
public final class IntValueAdapter implements j, q {

  @Override
  public final k a(Object src, Type typeOfSrc, i context) {
    return new p(Integer.valueOf(((IntValue) src).value));
  }

  @Override
  public final Object a(k json, Type typeOfT, i context) throws o {
    return IntValue.fromValue(json.e());
  }

}
