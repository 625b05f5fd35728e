// Stand-in for the EvriRia ad SDK's duration helper: seconds to milliseconds, null giving the
// default of 10 seconds.
package com.evriria.sdk;

public final class DurationUtil {

    private static final int DEFAULT_MILLIS = 10000;

    private DurationUtil() {
    }

    public static int toMillis(Long seconds) {
        return seconds == null ? DEFAULT_MILLIS : (int) (seconds * 1000L);
    }
}
