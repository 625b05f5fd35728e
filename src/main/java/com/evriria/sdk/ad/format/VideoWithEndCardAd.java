/*
 * Snapshots a placement's video URL, end-card URL, ad id, title, cached media and click URL into a
 * serializable ad of type VIDEO_WITH_END_CARD. The placement's skippable flag is stored, but
 * isSkippable ignores it and returns false, and the SDK name is a fixed literal.
 */
package com.evriria.sdk.ad.format;

import com.evriria.sdk.CachedMedia;
import com.evriria.sdk.model.Placement;

public class VideoWithEndCardAd implements Ad {

    private static final String TAG = VideoWithEndCardAd.class.getName();

    private String videoUrl;
    private String endCardUrl;
    private String title = null;
    private boolean skippable = false;
    private String adId;
    private CachedMedia config;
    private String clickUrl;

    public VideoWithEndCardAd(Placement placement) {
        this.videoUrl = placement.getVideoUrl();
        this.endCardUrl = placement.getEndCardUrl();
        this.adId = placement.getAdId();
        this.title = placement.getTitle();
        this.config = placement.getCachedMedia();
        this.clickUrl = placement.getClickUrl();
        // Assigned from the placement, overriding the false initializer, yet no method reads this
        // field.
        this.skippable = placement.isSkippable();
    }

    /**
     * Returns AdType.VIDEO_WITH_END_CARD
     *
     * @return AdType.VIDEO_WITH_END_CARD
     */
    @Override
    public AdType getAdType() {
        return AdType.VIDEO_WITH_END_CARD;
    }

    /**
     * Returns the EvriRia SDK name
     *
     * @return "ASEvriRia"
     */
    @Override
    public String getSdkName() {
        // Same literal that HtmlAd holds in its sdkName field.
        return "ASEvriRia";
    }

    /**
     * Returns false (non-skippable)
     *
     * @return false (non-skippable)
     */
    @Override
    public boolean isSkippable() {
        return false;
    }

    /**
     * @return the videoUrl
     */
    public String getVideoUrl() { return videoUrl; }

    /**
     * @return the endCardUrl
     */
    public String getEndCardUrl() { return endCardUrl; }

    /**
     * @return the title
     */
    public String getTitle() { return title; }

    /**
     * @return the cached media config
     */
    public CachedMedia getConfig() { return config; }

    /**
     * Returns the click URL read from the placement at construction.
     */
    public String getClickUrl() { return clickUrl; }

}
