// Stand-in for the EvriRia ad SDK's placement: what the ad server answers for a placement
// request (the ad, its trackers, caps and fallback). This build has no ad server, so no
// placement is ever filled; the getters are the members the SDK reads.
package com.evriria.sdk.model;

import com.evriria.sdk.CachedMedia;
import com.evriria.sdk.EvriRiaEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Placement {

    private Placement fallback;
    private final Map<EvriRiaEvent, List<String>> eventTrackers = new HashMap<>();
    private final Map<EvriRiaEvent, List<String>> extraEventTrackers = new HashMap<>();
    private Long showTimeout;
    private int capCount;
    private long expireTime;
    private String placementData;
    private String adData;
    private String adJson;
    private CachedMedia cachedMedia;
    private String videoUrl;
    private String endCardUrl;
    private String adId;
    private String title;
    private String clickUrl;
    private boolean skippable;

    public Placement getFallback() {
        return fallback;
    }

    public Map<EvriRiaEvent, List<String>> getEventTrackers() {
        return eventTrackers;
    }

    public Map<EvriRiaEvent, List<String>> getExtraEventTrackers() {
        return extraEventTrackers;
    }

    public Long getShowTimeout() {
        return showTimeout;
    }

    public int getCapCount() {
        return capCount;
    }

    /**
     * Epoch seconds.
     */
    public long getExpireTime() {
        return expireTime;
    }

    public String getPlacementData() {
        return placementData;
    }

    public String getAdData() {
        return adData;
    }

    public String getAdJson() {
        return adJson;
    }

    public CachedMedia getCachedMedia() {
        return cachedMedia;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getEndCardUrl() {
        return endCardUrl;
    }

    public String getAdId() {
        return adId;
    }

    public String getTitle() {
        return title;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public boolean isSkippable() {
        return skippable;
    }
}
