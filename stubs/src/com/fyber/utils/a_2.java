// Stand-in for the Fyber SDK's logger switch, under the name FyberView calls: a(boolean) turns
// the SDK's logging on or off.
package com.fyber.utils;

import android.util.Log;

public final class a_2 {

    private static boolean enabled;

    private a_2() {
    }

    public static void a(boolean enable) {
        enabled = enable;
    }

    public static void log(String message) {
        if (enabled) {
            Log.d("Fyber", message);
        }
    }
}
