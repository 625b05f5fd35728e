// Stand-in for the EvriRia ad SDK's ad factory: makes the ad model a placement holds, a
// third-party ad from ad JSON or a video with end card from its two URLs.
package com.evriria.sdk.factory;

import com.evriria.sdk.ad.format.AdType;
import com.evriria.sdk.ad.format.HtmlAd;
import com.evriria.sdk.ad.format.MraidAd;
import com.evriria.sdk.ad.format.ThirdPartyAd;
import com.evriria.sdk.ad.format.VideoWithEndCardAd;
import com.evriria.sdk.manager.listener.AdFactoryListener;
import com.evriria.sdk.model.Placement;

public final class AdBuilder {

    private AdBuilder() {
    }

    public static void build(Placement placement, AdFactoryListener listener) {
        try {
            if (placement.getAdJson() != null) {
                listener.adBuildSucceeded(new ThirdPartyAd(placement));
            } else if (placement.getVideoUrl() != null && placement.getEndCardUrl() != null) {
                listener.adBuildSucceeded(new VideoWithEndCardAd(placement));
            } else {
                listener.adBuildFailed("The placement holds no ad this SDK can build");
            }
        } catch (RuntimeException e) {
            listener.adBuildFailed("Could not build ad: " + e);
        }
    }

    /**
     * The HTML of a fetched ad, as the expanded MRAID ad it is shown as.
     */
    public static MraidAd convert(HtmlAd ad) {
        return new MraidAd(ad.getHtml(), AdType.EXPANDED_MRAID);
    }
}
