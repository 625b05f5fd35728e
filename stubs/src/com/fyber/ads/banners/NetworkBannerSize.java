// Stand-in for the Fyber SDK's mediation banner size (a network name and a size in dp). The code
// never names this type; it only passes the constants below into the banner view.
package com.fyber.ads.banners;

public final class NetworkBannerSize {

    private final String network;
    private final int width;
    private final int height;

    public NetworkBannerSize(String network, int width, int height) {
        this.network = network;
        this.width = width;
        this.height = height;
    }

    @Override
    public String toString() {
        return network + ":" + (width < 0 ? "smart" : String.valueOf(width)) + "x" + height;
    }
}
