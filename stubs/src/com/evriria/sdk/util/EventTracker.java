// Stand-in for the EvriRia ad SDK's event tracker: counts each tracked event (its ev= value) in
// the SDK's analytics store.
package com.evriria.sdk.util;

import com.evriria.sdk.analytics.AnalyticsTracker;

import java.util.Map;

public final class EventTracker {

    private EventTracker() {
    }

    public static void trackEvent(Map<String, String> event) {
        AnalyticsTracker.getInstance().addValue("event", "tracked", event.get("ev"), 1L);
    }
}
