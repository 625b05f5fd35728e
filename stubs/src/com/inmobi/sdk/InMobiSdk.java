// Stand-in for the InMobi 6.x SDK entry point (only the incompatible 7.x is served). No ad
// service is reached: init only records the account id.
package com.inmobi.sdk;

import android.content.Context;
import android.util.Log;

public final class InMobiSdk {

    public enum LogLevel { NONE, DEBUG }

    private static LogLevel logLevel = LogLevel.NONE;

    private InMobiSdk() {
    }

    public static void init(Context context, String accountId) {
        // Keeps nothing; InMobi initialises with the id.
        if (logLevel == LogLevel.DEBUG) {
            Log.d("InMobi", "init " + accountId);
        }
    }

    public static void setLogLevel(LogLevel level) {
        logLevel = level;
    }
}
