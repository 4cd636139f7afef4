/*
 * Wraps Android Log so that every message is written under one tag and prefixed with a
 * class.method:line marker taken from the call stack. The trace variants also pass the throwable
 * to Log, so the platform prints its stack trace with the message.
 */
package com.estimote.sdk.cache;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

public final class EstimoteLog {

    private static boolean verboseEnabled = false;
    private static boolean debugEnabled = false;

    /**
     * Takes frame 4 of the current stack three times and joins its class, method and line, ending
     * with a space. The depth is counted from this helper, so it must be called directly from a
     * public logging method, or the tag names the wrong frame.
     */
    private static String callerTag() {
        return Thread.currentThread().getStackTrace()[4].getClassName()
            + "." + Thread.currentThread().getStackTrace()[4].getMethodName()
            + ":" + Thread.currentThread().getStackTrace()[4].getLineNumber() + " ";
    }

    /**
     * Renders the throwable's full printed stack trace into a string, including any causes.
     */
    private static String stackTraceOf(Throwable throwable) {
        final StringWriter result = new StringWriter();
        final PrintWriter printWriter = new PrintWriter(result);
        throwable.printStackTrace(printWriter);
        return result.toString();
    }

    public static void verbose(String message) {
    }

    public static void wtfWithTrace(String message, final Exception ex) {
        message = callerTag() + message;
        Log.wtf("EstimoteSDK", message, ex);
        message += " " + stackTraceOf(ex);
    }

    public static void errorWithTrace(String message, final Throwable cause) {
        Log.e("EstimoteSDK", callerTag() + message, cause);
        message += " " + stackTraceOf(cause);
    }

    public static void debug(String message) {
    }

    public static void info(String message) {
        Log.i("EstimoteSDK", callerTag() + message);
    }

    public static void warning(String message) {
        Log.w("EstimoteSDK", callerTag() + message);
    }

    public static void error(String message) {
        Log.e("EstimoteSDK", callerTag() + message);
    }

    public static void wtf(String message) {
        Log.wtf("EstimoteSDK", callerTag() + message);
    }

}
