// Stand-in for the EvriRia ad SDK's VAST helper.
package com.evriria.sdk.utils;

import com.evriria.sdk.ad.format.VastAd;

public final class VastUtils {

    private VastUtils() {
    }

    public static String getMediaFileUrl(VastAd ad) {
        return ad.getMediaFileUrl();
    }
}
