package com.estimote.sdk.cloud.adapters;

import java.lang.reflect.Type;
import java.util.UUID;

public final class UuidAdapter implements com.estimote.sdk.repackaged.b.a.a.a.j, com.estimote.sdk.repackaged.b.a.a.a.q {
    @Override
    public final com.estimote.sdk.repackaged.b.a.a.a.k a(Object src, Type typeOfSrc, com.estimote.sdk.repackaged.b.a.a.a.i context) {
        // Written upper-case; UUID.fromString accepts either case, so upper-case values read back
        // unchanged.
        return new com.estimote.sdk.repackaged.b.a.a.a.p(((UUID) src).toString().toUpperCase());
    }

    @Override
    public final Object a(com.estimote.sdk.repackaged.b.a.a.a.k json, Type typeOfT, com.estimote.sdk.repackaged.b.a.a.a.i context) throws com.estimote.sdk.repackaged.b.a.a.a.o {
        // Text that is not a valid UUID makes UUID.fromString throw IllegalArgumentException.
        return UUID.fromString(json.b());
    }
}
