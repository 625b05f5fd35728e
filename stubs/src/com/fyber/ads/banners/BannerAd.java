// Stand-in for the Fyber SDK's banner ad handle, the type FyberView's listener methods take.
package com.fyber.ads.banners;

public class BannerAd {

    private final String placement;

    BannerAd(String placement) {
        this.placement = placement;
    }

    @Override
    public String toString() {
        return "BannerAd[" + placement + "]";
    }
}
