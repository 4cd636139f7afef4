/*
 * Lets Gson carry UUIDs as JSON strings, always written in upper case.
 */
package com.estimote.sdk.cloud.adapters;

import java.lang.reflect.Type;
import java.util.UUID;

public final class UuidAdapter implements com.google.gson.JsonDeserializer, com.google.gson.JsonSerializer {
    @Override
    public final com.google.gson.JsonElement serialize(Object src, Type typeOfSrc, com.google.gson.JsonSerializationContext context) {
        return new com.google.gson.JsonPrimitive(((UUID) src).toString().toUpperCase());
    }

    @Override
    public final Object deserialize(com.google.gson.JsonElement json, Type typeOfT, com.google.gson.JsonDeserializationContext context) throws com.google.gson.JsonParseException {
        // UUID.fromString accepts hex digits in either case, so upper-case values written here and
        // lower-case ones read back as the same UUID.
        return UUID.fromString(json.getAsString());
    }
}
