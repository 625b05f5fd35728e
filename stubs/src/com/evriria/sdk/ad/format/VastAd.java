// Stand-in for the EvriRia ad SDK's VAST video ad: its media file URL and cached copy.
package com.evriria.sdk.ad.format;

import com.evriria.sdk.CachedMedia;

public class VastAd implements Ad {

    private final String mediaFileUrl;
    private final CachedMedia config;

    public VastAd(String mediaFileUrl, CachedMedia config) {
        this.mediaFileUrl = mediaFileUrl;
        this.config = config;
    }

    @Override
    public AdType getAdType() {
        return AdType.VAST;
    }

    @Override
    public String getSdkName() {
        return "ASEvriRia";
    }

    @Override
    public boolean isSkippable() {
        return false;
    }

    public String getMediaFileUrl() {
        return mediaFileUrl;
    }

    public CachedMedia getConfig() {
        return config;
    }

    /**
     * The local path of the cached media, or null while it is not cached.
     */
    public String getCachedMediaPath() {
        return config != null && config.isReady() ? config.getPath() : null;
    }
}
