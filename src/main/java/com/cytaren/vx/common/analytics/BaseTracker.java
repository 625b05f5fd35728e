/*
 * Shared event plumbing for all trackers. Varargs key/value strings become an attribute map, the
 * subclass's default params are merged in, and the map goes to the subclass's sendEvent. Timed
 * events wait per EventType between startTimed and endTimed, and endTimed adds the elapsed
 * milliseconds as "interval".
 */
package com.cytaren.vx.common.analytics;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseTracker implements AnalyticsTracker {

    /**
     * Holds one pending event per type; a repeat startTimed replaces it and restarts the clock.
     */
    private final Map<EventType, TrackedEvent> pendingEvents = new HashMap<>();

    @Override
    public final void track(EventType eventType, String... params) {
        TrackedEvent trackedEvent = new TrackedEvent(eventType, 0, params);
        sendEvent(trackedEvent.eventType, trackedEvent.attributes);
    }

    @Override
    public final void startTimed(EventType eventType, String... params) {
        TrackedEvent trackedEvent = new TrackedEvent(eventType, System.currentTimeMillis(), params);
        pendingEvents.put(eventType, trackedEvent);
    }

    @Override
    public final void endTimed(EventType eventType, String... params) {
        // An endTimed with no matching startTimed, or a second endTimed, sends nothing.
        TrackedEvent trackedEvent = pendingEvents.remove(eventType);
        if (trackedEvent != null) {
            // diff is a double, so a start at 1000 ms and an end at 2500 ms give interval
            // "1500.0"; end params go on after the defaults and interval goes last, so each
            // overrides earlier keys.
            double diff = System.currentTimeMillis() - trackedEvent.startTime;
            trackedEvent.addParams(toMap(params));
            trackedEvent.addParam("interval", String.valueOf(diff));
            sendEvent(trackedEvent.eventType, trackedEvent.attributes);
        }
    }

    protected abstract void sendEvent(EventType eventType, Map<String, Object> params);

    protected abstract Map<String, String> getDefaultParams();

    private static Map<String, String> toMap(String... arr) {
        // ("a","1","b") throws, while ("a","1","b","2") gives {a=1, b=2}, and a repeated key keeps
        // its later value.
        if ((arr.length & 0x01) != 0) {
            throw new IllegalArgumentException("Number of arguments must be even");
        }
        Map<String, String> params = new HashMap<>();
        for (int i = 0; i < arr.length - 1; i += 2) {
            params.put(arr[i], arr[i + 1]);
        }
        return params;
    }

    /**
     * Inner, not static, so its constructor can call the outer getDefaultParams; those defaults
     * are added after the caller's params and win on shared keys.
     */
    private final class TrackedEvent {

        private final Map<String, Object> attributes = new HashMap<>();
        private final EventType eventType;
        private final long startTime;

        TrackedEvent(EventType eventType, long startTime, String... params) {
            this.eventType = eventType;
            this.startTime = startTime;
            addParams(toMap(params));
            addParams(getDefaultParams());
        }

        private void addParams(Map<String, String> params) {
            for (Map.Entry<String, String> stringStringEntry : params.entrySet()) {
                attributes.put(stringStringEntry.getKey(), stringStringEntry.getValue());
            }
        }

        private void addParam(String key, String value) {
            attributes.put(key, value);
        }

    }

}
