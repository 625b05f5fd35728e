// Stand-in for Pushwoosh's GeneralUtils: the setting check PushRegistrarGCM calls.
package com.pushwoosh.internal.utils;

public final class GeneralUtils {

    private GeneralUtils() {
    }

    public static void checkNotNullOrEmpty(String value, String name) {
        if (value == null || value.length() == 0) {
            throw new IllegalArgumentException(name + " is null or empty");
        }
    }
}
