// Stand-in for Fyber's Facebook mediation banner sizes, under the names FyberView uses:
// c = rectangle (height 250), a = banner (height 50).
package com.fyber.mediation.d.a;

import com.fyber.ads.banners.NetworkBannerSize;

public final class d_2 {

    public static final NetworkBannerSize a = new NetworkBannerSize("FacebookAudienceNetwork", -1, 50);
    public static final NetworkBannerSize c = new NetworkBannerSize("FacebookAudienceNetwork", -1, 250);

    private d_2() {
    }
}
