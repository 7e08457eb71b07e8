/*
 * Sends tagged messages to logcat at debug, info or error level.
 */
package com.syledor.tools;

import android.util.Log;

/**
 * Tagged logging of the account and navigation flows.
 */
public final class TapatalkLogger {

    private TapatalkLogger() {
    }

    public static void debug(String tag, String message) {
        // String.valueOf turns a null message into the text "null" before it reaches Log.
        Log.d(tag, String.valueOf(message));
    }

    public static void info(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void error(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }
}
