/*
 * Converts time strings between patterns. parse reads the input as UTC and returns epoch
 * milliseconds, and format renders that instant in the device's default time zone and locale.
 */
package com.ixbetro.mblt.utils;

import android.support.annotation.NonNull;
import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

public final class DateFormatter {

    private DateFormatter() {
        throw new IllegalStateException("Utility class can not be instantiated");
    }

    public static final String HH_MM = "HH:mm";
    public static final String YYYY_MM_DDTHH_MM_SSZ = "yyyy-MM-dd'T'HH:mm:ss'Z'";

    /**
     * Example: "10:00" parsed with HH_MM as UTC and formatted with HH_MM on a device at UTC+3
     * yields "13:00". Input that fails to parse gives 0, which renders as the epoch start in local
     * time.
     */
    @NonNull
    public static String format(@NonNull String time, String patternInput, String patternOutput) {
        String formatTo = "";
        SimpleDateFormat sdf = new SimpleDateFormat(patternOutput, Locale.getDefault());
        sdf.setTimeZone(TimeZone.getDefault());
        try {
            formatTo = sdf.format(parse(time, patternInput));
        } catch (NullPointerException ignored) {
            Log.e(DateFormatter.class.getName(), ignored.getMessage(), ignored);
        }
        return formatTo;
    }

    public static long parse(@NonNull String time, String pattern) {
        SimpleDateFormat formatFrom = new SimpleDateFormat(pattern, Locale.getDefault());
        formatFrom.setTimeZone(TimeZone.getTimeZone("UTC"));
        long millis = 0;
        try {
            millis = formatFrom.parse(time).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return millis;
    }
}
