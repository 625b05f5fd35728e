// Stand-in for the Fyber SDK's logger switch: enableLogging(boolean) turns the SDK's logging on or
// off.
package com.fyber.utils;

import android.util.Log;

public final class FyberLogger {

    private static boolean enabled;

    private FyberLogger() {
    }

    public static void enableLogging(boolean enable) {
        enabled = enable;
    }

    public static void log(String message) {
        if (enabled) {
            Log.d("Fyber", message);
        }
    }
}
