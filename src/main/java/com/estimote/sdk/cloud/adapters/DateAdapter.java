package com.estimote.sdk.cloud.adapters;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class DateAdapter implements JsonDeserializer, JsonSerializer {

  /**
   * The 'T' and 'Z' are literal characters; times are read and written in UTC, which the 'Z'
   * stands for. Input lacking the .SSS millisecond part fails to parse. Shared by every thread, so
   * each use holds its lock.
   */
  private static final DateFormat ISO_FORMAT =
      new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());

  static {
    ISO_FORMAT.setTimeZone(TimeZone.getTimeZone("UTC"));
  }

  /**
   * Wraps ParseException in JsonParseException so callers see a single exception type.
   */
  private static Date parseDate(JsonElement json) throws JsonParseException {
    try {
      synchronized (ISO_FORMAT) {
        return ISO_FORMAT.parse(json.getAsString());
      }
    } catch (ParseException exception) {
      throw new JsonParseException(exception);
    }
  }

  @Override
  public final JsonElement serialize(Object src,
                                     Type typeOfSrc,
                                     JsonSerializationContext context) {
    synchronized (ISO_FORMAT) {
      return new JsonPrimitive(ISO_FORMAT.format((Date) src));
    }
  }

  @Override
  public final Object deserialize(JsonElement json,
                      Type typeOfT,
                      JsonDeserializationContext context)
      throws JsonParseException {
    return parseDate(json);
  }

}
