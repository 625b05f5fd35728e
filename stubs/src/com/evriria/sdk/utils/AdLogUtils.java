// Stand-in for the EvriRia ad SDK's ad log: the placement and ad data kept per controller, for
// logging while the ad is alive.
package com.evriria.sdk.utils;

import com.evriria.sdk.util.Logger;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class AdLogUtils {

    private static final Map<String, String> placementData = new ConcurrentHashMap<>();
    private static final Map<String, String> adData = new ConcurrentHashMap<>();

    private AdLogUtils() {
    }

    public static void addPlacementData(String controllerId, String data) {
        if (data != null) {
            placementData.put(controllerId, data);
            Logger.debug(AdLogUtils.class.getName(), controllerId + " placement: " + data);
        }
    }

    public static void addAdData(String controllerId, String placementKey, String data) {
        if (data != null) {
            adData.put(controllerId, data);
            Logger.debug(AdLogUtils.class.getName(), controllerId + " ad for " + placementKey + ": " + data);
        }
    }

    public static void remove(String controllerId) {
        placementData.remove(controllerId);
        adData.remove(controllerId);
    }
}
