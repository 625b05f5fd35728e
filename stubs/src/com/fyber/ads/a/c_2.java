// Stand-in for the Fyber SDK's banner view, under the name FyberView uses: a(listener) sets the
// listener, a(size) adds a mediation size, a() loads, b() destroys. No ad service is served, so a
// load always ends in the listener's error call with no banner shown.
package com.fyber.ads.a;

import android.app.Activity;
import android.widget.FrameLayout;

import com.fyber.ads.banners.NetworkBannerSize;

import java.util.ArrayList;
import java.util.List;

public class c_2 extends FrameLayout {

    private final List<NetworkBannerSize> sizes = new ArrayList<>();
    private b_2 listener;
    private boolean destroyed;

    public c_2(Activity activity) {
        super(activity);
    }

    public c_2 a(b_2 listener) {
        this.listener = listener;
        return this;
    }

    public c_2 a(NetworkBannerSize size) {
        sizes.add(size);
        return this;
    }

    public void a() {
        if (destroyed || listener == null) {
            return;
        }
        listener.a(new a_2(sizes.toString()), "No ad available");
    }

    public void b() {
        destroyed = true;
        listener = null;
        removeAllViews();
    }
}
