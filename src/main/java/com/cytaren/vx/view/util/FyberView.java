/*
 * A banner ad container that starts the ad SDK, builds the banner view in its constructor and
 * picks banner sizes from its layout attributes. The banner is added when the view attaches to a
 * window and loaded three seconds later through a handler. Detaching cancels that pending load,
 * removes the banner and destroys it. Load, error and click callbacks are logged and counted as
 * analytics events.
 */
package com.cytaren.vx.view.util;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.cytaren.vx.common.analytics.AnalyticsTracker;
import com.cytaren.vx.common.analytics.EventType;
import com.cytaren.vx.di.AppInjector;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class FyberView extends FrameLayout implements com.fyber.ads.banners.BannerAdListener {

    private static final Logger log = LoggerFactory.getLogger(FyberView.class);
    @Inject AnalyticsTracker tracker;

    private final com.fyber.ads.banners.BannerAdView adView;
    /**
     * Handler() binds to the looper of the thread that builds the view, so the delayed load runs
     * on that thread.
     */
    private final Handler handler = new Handler();

    public FyberView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Injection runs first so tracker is set before any ad callback uses it.
        AppInjector.INSTANCE.getComponent().inject(this);

        Activity activity = (Activity) getContext();

        com.fyber.utils.FyberLogger.enableLogging(false);
        com.fyber.Fyber.with("YOUR_FYBER_APP_ID", activity).withSecurityToken("YOUR_FYBER_SECURITY_TOKEN").start();
        adView = new com.fyber.ads.banners.BannerAdView(activity).withListener(this);

        // The width and height from the XML attributes decide the sizes. MATCH_PARENT and
        // WRAP_CONTENT are negative, so they fall through to the strip banner sizes.
        LayoutParams lp = generateLayoutParams(attrs);

        // square-ish layouts get the square banner sizes
        if (lp.height > 0 && lp.width > 0 && (lp.height/lp.width == 1 || lp.width/lp.height == 1)) {
            // Integer division makes the ratio test loose. A 300x250 layout gives 250/300 = 0 but
            // 300/250 = 1, so it counts as square. A 320x50 layout gives 6 and 0, so it does not.
            adView.withNetworkSize(com.fyber.mediation.admob.banner.AdMobNetworkBannerSizes.MEDIUM_RECTANGLE)
                    .withNetworkSize(com.fyber.mediation.facebook.banner.FacebookNetworkBannerSizes.RECTANGLE_HEIGHT_250)
                    .withNetworkSize(com.fyber.mediation.inmobi.banner.InMobiNetworkBannerSizes.BANNER_300_250);
        } else {
            // Every other layout offers each mediated network its strip banner size.
            adView.withNetworkSize(com.fyber.mediation.admob.banner.AdMobNetworkBannerSizes.SMART_BANNER)
                    .withNetworkSize(com.fyber.mediation.facebook.banner.FacebookNetworkBannerSizes.BANNER_50)
                    .withNetworkSize(com.fyber.mediation.inmobi.banner.InMobiNetworkBannerSizes.BANNER_320_50);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // The banner fills this container.
        addView(adView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // load the banner shortly after attaching
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                adView.load();
            }
        }, 3000L);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // A load still pending is dropped, and the banner leaves so that a new attach can add it.
        handler.removeCallbacksAndMessages(null);
        removeView(adView);
        adView.destroy();
    }

    @Override
    public void onAdError(com.fyber.ads.banners.BannerAd ad, String description) {
        log.error("Ad Error: {} -- {}", ad, description);
        // Failures and loads use the same event types that InMobiView reports.
        tracker.track(EventType.BANNER_FAILED);
    }
    @Override
    public void onAdLoaded(com.fyber.ads.banners.BannerAd ad) {
        log.info("Ad Loaded: {}", ad);
        tracker.track(EventType.BANNER_LOADED);
    }
    @Override
    public void onAdClicked(com.fyber.ads.banners.BannerAd ad) {
        log.info("Ad Clicked: {}", ad);
        tracker.track(EventType.BANNER_CLICKED);
    }
    @Override
    public void onAdLeftApplication(com.fyber.ads.banners.BannerAd ad) {
        // Leaving the app is only logged, not tracked.
        log.info("Ad Left Application: {}", ad);
    }
}
