// Stand-in for the EvriRia ad SDK's interstitial config (also the config AdManager reads): the
// placement, whether to preload and who hears the ad events. Everything else keeps its default.
package com.evriria.sdk;

import android.content.Context;
import android.os.Build;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EvriRiaConfig {

    private static boolean loggingEnabled;

    private final Context context;
    private final String placementKey;
    private final List<String> placementTypes = new ArrayList<>();
    private final Map<String, String> extras = new HashMap<>();
    private boolean preload;
    private EvriRiaEventListener eventListener;

    public EvriRiaConfig(Context context, String placementKey) {
        this.context = context;
        this.placementKey = placementKey;
    }

    /**
     * Sets preload: the ad is loaded as soon as the interstitial is built, and PRELOAD_READY tells
     * when it can be shown.
     */
    public EvriRiaConfig setPreload(boolean preload) {
        this.preload = preload;
        return this;
    }

    public EvriRiaConfig setEventListener(EvriRiaEventListener eventListener) {
        this.eventListener = eventListener;
        return this;
    }

    public Context getContext() {
        return context;
    }

    public String getPlacementKey() {
        return placementKey;
    }

    public static boolean isLoggingEnabled() {
        return loggingEnabled;
    }

    /**
     * Null: the SDK's default load timeout.
     */
    public Long getLoadTimeout() {
        return null;
    }

    public List<String> getPlacementTypes() {
        return placementTypes;
    }

    public Map<String, String> getExtras() {
        return extras;
    }

    public boolean isPreload() {
        return preload;
    }

    /**
     * VAST media is cached while preloading.
     */
    public boolean isPrecacheVast() {
        return true;
    }

    public EvriRiaEventListener getEventListener() {
        return eventListener;
    }

    public String getConfigData() {
        return null;
    }

    public static String getDeviceInfo() {
        return Build.MANUFACTURER + " " + Build.MODEL + "; Android " + Build.VERSION.RELEASE;
    }

    public boolean isCacheEnabled() {
        return false;
    }

    public Integer getCacheLimit() {
        return null;
    }

    public boolean isRefreshEnabled() {
        return false;
    }
}
