// Stand-in for Fyber's InMobi mediation banner sizes, under the names FyberView uses:
// f = 300x250, e = 320x50.
package com.fyber.mediation.e.a;

import com.fyber.ads.banners.NetworkBannerSize;

public final class c_2 {

    public static final NetworkBannerSize e = new NetworkBannerSize("InMobi", 320, 50);
    public static final NetworkBannerSize f = new NetworkBannerSize("InMobi", 300, 250);

    private c_2() {
    }
}
