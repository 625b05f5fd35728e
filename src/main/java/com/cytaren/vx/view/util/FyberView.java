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

public final class FyberView extends FrameLayout implements com.fyber.ads.a.b_2 {

    private static final Logger log = LoggerFactory.getLogger(FyberView.class);
    @Inject AnalyticsTracker tracker;

    private final com.fyber.ads.a.c_2 adView;
    private final Handler handler = new Handler();

    public FyberView(Context context, AttributeSet attrs) {
        super(context, attrs);

        AppInjector.INSTANCE.getComponent().inject(this);

        Activity activity = (Activity) getContext();

        com.fyber.utils.a_2.a(false);
        com.fyber.a_2.a("YOUR_FYBER_APP_ID", activity).b("YOUR_FYBER_SECURITY_TOKEN").b();
        adView = new com.fyber.ads.a.c_2(activity).a(this);

        LayoutParams lp = generateLayoutParams(attrs);

        // square-ish layouts get the square banner sizes
        if (lp.height > 0 && lp.width > 0 && (lp.height/lp.width == 1 || lp.width/lp.height == 1)) {
            adView.a(com.fyber.mediation.b.a.c_2.c)
                    .a(com.fyber.mediation.d.a.d_2.c)
                    .a(com.fyber.mediation.e.a.c_2.f);
        } else {
            adView.a(com.fyber.mediation.b.a.c_2.f)
                    .a(com.fyber.mediation.d.a.d_2.a)
                    .a(com.fyber.mediation.e.a.c_2.e);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        addView(adView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // load the banner shortly after attaching
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                adView.a();
            }
        }, 3000L);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // A load still pending is dropped, and the banner leaves so that a new attach can add it.
        handler.removeCallbacksAndMessages(null);
        removeView(adView);
        adView.b();
    }

    @Override
    public void a(com.fyber.ads.a.a_2 adView, String description) {
        log.error("Ad Error: {} -- {}", adView, description);
        tracker.track(EventType.BANNER_FAILED);
    }
    @Override
    public void a(com.fyber.ads.a.a_2 adView) {
        log.info("Ad Loaded: {}", adView);
        tracker.track(EventType.BANNER_LOADED);
    }
    @Override
    public void b(com.fyber.ads.a.a_2 adView) {
        log.info("Ad Clicked: {}", adView);
        tracker.track(EventType.BANNER_CLICKED);
    }
    @Override
    public void c(com.fyber.ads.a.a_2 adView) {
        log.info("Ad Left Application: {}", adView);
    }
}
