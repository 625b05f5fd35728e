// Stand-in for Fyber's Facebook mediation banner sizes.
package com.fyber.mediation.facebook.banner;

import com.fyber.ads.banners.NetworkBannerSize;

public final class FacebookNetworkBannerSizes {

    public static final NetworkBannerSize BANNER_50 = new NetworkBannerSize("FacebookAudienceNetwork", -1, 50);
    public static final NetworkBannerSize RECTANGLE_HEIGHT_250 = new NetworkBannerSize("FacebookAudienceNetwork", -1, 250);

    private FacebookNetworkBannerSizes() {
    }
}
