// Stand-in for Pushwoosh's PWLog: writes to the Android log.
package com.pushwoosh.internal.utils;

import android.util.Log;

public final class PWLog {

    private PWLog() {
    }

    public static boolean isLoggable(String tag, int level) {
        return Log.isLoggable(tag, level);
    }

    public static void noise(String tag, String message) {
        Log.v(tag, message);
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }
}
