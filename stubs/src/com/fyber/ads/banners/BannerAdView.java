// Stand-in for the Fyber SDK's banner view. No ad service is served, so a load always ends in the
// listener's error call with no banner shown.
package com.fyber.ads.banners;

import android.app.Activity;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class BannerAdView extends FrameLayout {

    private final List<NetworkBannerSize> sizes = new ArrayList<>();
    private BannerAdListener listener;
    private boolean destroyed;

    public BannerAdView(Activity activity) {
        super(activity);
    }

    public BannerAdView withListener(BannerAdListener listener) {
        this.listener = listener;
        return this;
    }

    public BannerAdView withNetworkSize(NetworkBannerSize size) {
        sizes.add(size);
        return this;
    }

    public void load() {
        if (destroyed || listener == null) {
            return;
        }
        // Always errors here; Fyber requests a banner.
        listener.onAdError(new BannerAd(sizes.toString()), "No ad available");
    }

    public void destroy() {
        destroyed = true;
        listener = null;
        removeAllViews();
    }
}
