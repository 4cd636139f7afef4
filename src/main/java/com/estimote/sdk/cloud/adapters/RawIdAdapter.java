package com.estimote.sdk.cloud.adapters;

import com.estimote.sdk.link.LinkType;

import java.lang.reflect.Type;

/**
 * Writes a LinkType as its toString() text and reads it through LinkType.fromValue, so those two
 * must agree for a value to round-trip.
 */
public final class RawIdAdapter implements com.estimote.sdk.repackaged.b.a.a.a.j, com.estimote.sdk.repackaged.b.a.a.a.q {
    @Override
    public final com.estimote.sdk.repackaged.b.a.a.a.k a(Object src, Type typeOfSrc, com.estimote.sdk.repackaged.b.a.a.a.i context) {
        return new com.estimote.sdk.repackaged.b.a.a.a.p(((LinkType) src).toString());
    }

    @Override
    public final Object a(com.estimote.sdk.repackaged.b.a.a.a.k json, Type typeOfT, com.estimote.sdk.repackaged.b.a.a.a.i context) throws com.estimote.sdk.repackaged.b.a.a.a.o {
        return LinkType.fromValue(json.b());
    }
}
