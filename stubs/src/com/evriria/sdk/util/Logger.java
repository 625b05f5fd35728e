// Stand-in for the EvriRia ad SDK's logger: writes to the Android log.
package com.evriria.sdk.util;

import android.util.Log;

public final class Logger {

    private Logger() {
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void warning(String tag, String message) {
        Log.w(tag, message);
    }

    public static void warning(String tag, String message, Exception e) {
        Log.w(tag, message, e);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }

    public static void error(String tag, String message, Exception e) {
        Log.e(tag, message, e);
    }
}
