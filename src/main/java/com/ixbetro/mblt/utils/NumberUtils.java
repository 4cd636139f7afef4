/*
 * Parses numbers leniently. Null or empty input gives 0 with no log, and malformed input such as
 * "12a" gives 0 and logs the NumberFormatException, so callers cannot tell a bad value from a real
 * 0.
 */
package com.ixbetro.mblt.utils;

import android.support.annotation.Nullable;
import android.text.TextUtils;

public final class NumberUtils {

    public static double parseDouble(@Nullable String value) {
        double number = 0d;

        try {
            if (!TextUtils.isEmpty(value)) number = Double.parseDouble(value);
        } catch (NumberFormatException e) {
            Logger.e(e);
        }
        return number;
    }

    public static long parseLong(@Nullable String value) {
        long number = 0L;

        if (!TextUtils.isEmpty(value)) {
            try { number = Long.parseLong(value); } catch (NumberFormatException e) {
                Logger.e(e);
            }
        }
        return number;
    }

}
