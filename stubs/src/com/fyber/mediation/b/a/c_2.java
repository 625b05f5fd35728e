// Stand-in for Fyber's AdMob mediation banner sizes, under the names FyberView uses:
// c = medium rectangle (300x250), f = smart banner (full width x 50).
package com.fyber.mediation.b.a;

import com.fyber.ads.banners.NetworkBannerSize;

public final class c_2 {

    public static final NetworkBannerSize c = new NetworkBannerSize("AdMob", 300, 250);
    public static final NetworkBannerSize f = new NetworkBannerSize("AdMob", -1, 50);

    private c_2() {
    }
}
