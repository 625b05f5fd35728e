// Stand-in for the Fyber SDK's banner listener, which FyberView implements.
package com.fyber.ads.banners;

public interface BannerAdListener {

    void onAdError(BannerAd ad, String description);

    void onAdLoaded(BannerAd ad);

    void onAdClicked(BannerAd ad);

    void onAdLeftApplication(BannerAd ad);
}
