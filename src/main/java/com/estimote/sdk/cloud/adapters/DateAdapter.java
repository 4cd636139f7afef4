package com.estimote.sdk.cloud.adapters;

import com.estimote.sdk.repackaged.b.a.a.a.i;
import com.estimote.sdk.repackaged.b.a.a.a.j;
import com.estimote.sdk.repackaged.b.a.a.a.k;
import com.estimote.sdk.repackaged.b.a.a.a.o;
import com.estimote.sdk.repackaged.b.a.a.a.p;
import com.estimote.sdk.repackaged.b.a.a.a.q;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class DateAdapter implements j, q {

  /**
   * The 'T' and 'Z' are literal characters. Input lacking the .SSS millisecond part fails to
   * parse.
   */
  private static final DateFormat ISO_FORMAT =
      new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());

  /**
   * Wraps ParseException in o so callers see a single exception type.
   */
  private static Date parseDate(k json) throws o {
    try {
      return ISO_FORMAT.parse(json.b());
    } catch (ParseException exception) {
      throw new o(exception);
    }
  }

  @Override
  public final k a(Object src,
                                     Type typeOfSrc,
                                     i context) {
    return new p(ISO_FORMAT.format((Date) src));
  }

  @Override
  public final Object a(k json,
                      Type typeOfT,
                      i context)
      throws o {
    return parseDate(json);
  }

}
