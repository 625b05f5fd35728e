// Stand-in for the Fyber SDK's banner ad handle, under the name FyberView's listener methods take.
package com.fyber.ads.a;

public class a_2 {

    private final String placement;

    a_2(String placement) {
        this.placement = placement;
    }

    @Override
    public String toString() {
        return "BannerAd[" + placement + "]";
    }
}
