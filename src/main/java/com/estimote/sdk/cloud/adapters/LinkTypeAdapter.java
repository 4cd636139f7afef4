/*
 * Writes a LinkType as its toString text and reads one back through LinkType.fromValue. This lets
 * Gson carry link types as plain JSON strings in cloud models, for both serialization and
 * deserialization.
 */
package com.estimote.sdk.cloud.adapters;

import com.estimote.sdk.link.LinkType;

import java.lang.reflect.Type;

public final class LinkTypeAdapter implements com.google.gson.JsonDeserializer, com.google.gson.JsonSerializer {
    @Override
    public final com.google.gson.JsonElement serialize(Object src, Type typeOfSrc, com.google.gson.JsonSerializationContext context) {
        return new com.google.gson.JsonPrimitive(((LinkType) src).toString());
    }

    @Override
    public final Object deserialize(com.google.gson.JsonElement json, Type typeOfT, com.google.gson.JsonDeserializationContext context) throws com.google.gson.JsonParseException {
        return LinkType.fromValue(json.getAsString());
    }
}
