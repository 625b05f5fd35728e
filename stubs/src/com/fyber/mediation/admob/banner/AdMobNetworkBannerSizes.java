// Stand-in for Fyber's AdMob mediation banner sizes.
package com.fyber.mediation.admob.banner;

import com.fyber.ads.banners.NetworkBannerSize;

public final class AdMobNetworkBannerSizes {

    public static final NetworkBannerSize MEDIUM_RECTANGLE = new NetworkBannerSize("AdMob", 300, 250);
    public static final NetworkBannerSize SMART_BANNER = new NetworkBannerSize("AdMob", -1, 50);

    private AdMobNetworkBannerSizes() {
    }
}
