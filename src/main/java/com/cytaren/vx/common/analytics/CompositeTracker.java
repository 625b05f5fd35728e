/*
 * Fans every call out to each wrapped tracker, so the app can treat several SDKs as one. Events
 * are built once here with this tracker's global params, which hold a fixed store entry, and
 * passed straight to each child's sendEvent, so the children's own default params are not applied.
 */
package com.cytaren.vx.common.analytics;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public final class CompositeTracker extends BaseTracker {

    private final Map<String, String> globalParams = new HashMap<>();
    /**
     * A HashSet drops the same instance passed twice, and the order in which trackers are called
     * is unspecified.
     */
    private final Collection<BaseTracker> trackers = new HashSet<>();

    public CompositeTracker(BaseTracker... arr) {
        Collections.addAll(trackers, arr);
        globalParams.put("store", "nine_apps");
    }

    @Override
    public void init(ConversionListener listener) {
        for (BaseTracker tracker : trackers) {
            tracker.init(listener);
        }
    }

    @Override
    public void resume() {
        for (BaseTracker tracker : trackers) {
            tracker.resume();
        }
    }

    @Override
    public void pause() {
        for (BaseTracker tracker : trackers) {
            tracker.pause();
        }
    }

    @Override
    protected void sendEvent(EventType eventType, Map<String, Object> params) {
        for (BaseTracker tracker : trackers) {
            tracker.sendEvent(eventType, params);
        }
    }

    @Override
    protected Map<String, String> getDefaultParams() {
        return globalParams;
    }

}
