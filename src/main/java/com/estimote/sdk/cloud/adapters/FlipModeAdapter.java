package com.estimote.sdk.cloud.adapters;

import com.estimote.sdk.cloud.model.FlipMode;
import com.estimote.sdk.repackaged.b.a.a.a.i;
import com.estimote.sdk.repackaged.b.a.a.a.j;
import com.estimote.sdk.repackaged.b.a.a.a.k;
import com.estimote.sdk.repackaged.b.a.a.a.o;
import com.estimote.sdk.repackaged.b.a.a.a.p;
import com.estimote.sdk.repackaged.b.a.a.a.q;

import java.lang.reflect.Type;

/**
 * Only two wire values exist: OFF writes "off", and every other mode writes "flip to stop".
 */
public final class FlipModeAdapter implements j, q {

  @Override
  public final k a(Object src, Type typeOfSrc, i context) {
    if ((FlipMode) src == FlipMode.OFF) {
      return new p("off");
    } else {
      return new p("flip to stop");
    }
  }

  @Override
  public final Object a(k json, Type typeOfT, i context) throws o {
    // Case-insensitive. Anything other than "flip to stop", including "off" or unknown text, reads
    // as OFF.
    if ("flip to stop".equalsIgnoreCase(json.b())) {
      return FlipMode.FLIP_TO_SLEEP;
    } else {
      return FlipMode.OFF;
    }
  }
}
