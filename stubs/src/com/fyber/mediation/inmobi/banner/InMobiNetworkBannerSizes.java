// Stand-in for Fyber's InMobi mediation banner sizes.
package com.fyber.mediation.inmobi.banner;

import com.fyber.ads.banners.NetworkBannerSize;

public final class InMobiNetworkBannerSizes {

    public static final NetworkBannerSize BANNER_320_50 = new NetworkBannerSize("InMobi", 320, 50);
    public static final NetworkBannerSize BANNER_300_250 = new NetworkBannerSize("InMobi", 300, 250);

    private InMobiNetworkBannerSizes() {
    }
}
