/*
 * Writes errors to the Android log at error level. Each entry is tagged either with the fixed app
 * tag or with the simple class name of a given source object, so passing this tags it with the
 * caller's class.
 */
package com.ixbetro.mblt.utils;

import android.support.annotation.NonNull;
import android.util.Log;

public final class Logger {
    private static final String TAG = "com.ixbetro.mblt";

    private Logger() {
        throw new IllegalStateException("Utility class can not be instantiated!");
    }

    public static void d(@NonNull Object source, @NonNull String message) {
    }

    public static void d(@NonNull String message) {
    }

    public static void e(@NonNull Object source, @NonNull Throwable ex) {
        Log.e(source.getClass().getSimpleName(), ex.getMessage(), ex);
    }

    public static void e(@NonNull Throwable ex) {
        Log.e(TAG, ex.getMessage(), ex);
    }
}
