// Stand-in for the EvriRia ad SDK's request analytics: one shared store of values by category,
// action and label. Sending writes them to the log; no analytics service is reached.
package com.evriria.sdk.analytics;

import com.evriria.sdk.util.Logger;

import java.util.LinkedHashMap;
import java.util.Map;

public final class AnalyticsTracker {

    private static final AnalyticsTracker instance = new AnalyticsTracker();

    private final Map<String, Object> values = new LinkedHashMap<>();
    private String placementKey;
    private String sdkVersion;
    private String osVersion;
    private String deviceInfo;

    private AnalyticsTracker() {
    }

    public static AnalyticsTracker getInstance() {
        return instance;
    }

    public synchronized void reset() {
        values.clear();
        placementKey = null;
        sdkVersion = null;
        osVersion = null;
        deviceInfo = null;
    }

    public synchronized void setPlacementKey(String placementKey) {
        this.placementKey = placementKey;
    }

    public synchronized void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public synchronized void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public synchronized void setDeviceInfo(String deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public boolean isEnabled() {
        return true;
    }

    public synchronized void setValue(String category, String action, String label, Object value) {
        values.put(category + "/" + action + "/" + label, value);
    }

    public synchronized Object getValue(String category, String action, String label) {
        return values.get(category + "/" + action + "/" + label);
    }

    /**
     * Adds to a number already stored, or stores the value when there is none.
     */
    public synchronized void addValue(String category, String action, String label, Object value) {
        String key = category + "/" + action + "/" + label;
        Object old = values.get(key);
        if (old instanceof Number && value instanceof Number) {
            values.put(key, ((Number) old).longValue() + ((Number) value).longValue());
        } else {
            values.put(key, value);
        }
    }

    public synchronized void send() {
        Logger.debug(AnalyticsTracker.class.getName(), "placement " + placementKey + ", sdk " + sdkVersion
                + ", os " + osVersion + ", device " + deviceInfo + ": " + values);
    }
}
