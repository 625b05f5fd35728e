/*
 * A native ad container. Its constructor initialises the ad SDK, inflates the ad layout into
 * itself and starts loading one native ad. When the load succeeds, the ad content is parsed as
 * JSON and copied into the layout's title, description, screenshot and icon views, and a click on
 * the container opens the landing URL. Failures and displays are logged and counted as analytics
 * events; the other callbacks are only logged.
 */
package com.cytaren.vx.view.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiNative;
import com.inmobi.sdk.InMobiSdk;
import com.cytaren.vx.common.analytics.AnalyticsTracker;
import com.cytaren.vx.common.analytics.EventType;
import com.cytaren.vx.di.AppInjector;
import com.openmobileww.earnback.R;

import javax.inject.Inject;

import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class InMobiView extends FrameLayout implements InMobiNative.NativeAdListener {

    private static final Logger log = LoggerFactory.getLogger(InMobiView.class);
    @Inject AnalyticsTracker tracker;

    private final InMobiNative nativeAd;

    public InMobiView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Injection runs first so tracker is set before any ad callback can fire.
        AppInjector.INSTANCE.getComponent().inject(this);

        Activity activity = (Activity) getContext();
        InMobiSdk.init(activity, "YOUR_INMOBI_ACCOUNT_ID");
        InMobiSdk.setLogLevel(InMobiSdk.LogLevel.DEBUG);

        // The layout is inflated into this view, so the findViewById calls below search its
        // children.
        inflate(context, R.layout.inmobi_native_ad, this);

        nativeAd = new InMobiNative(activity, 1502207216326L, this);
        // Loading starts straight from the constructor, before the view is attached to a window.
        nativeAd.load();
    }

    @Override
    public void onAdLoadSucceeded(InMobiNative inMobiNative) {

        try {
            // The ad content is cast to a String and parsed as JSON. A cast or parse failure lands
            // in the catch below, and the layout keeps its inflated state.
            JSONObject content = new JSONObject((String) inMobiNative.getAdContent());

            log.info("InMobi loaded native: {}", content);

            TextView title = (TextView) findViewById(R.id.title);
            // optString with a null fallback leaves a missing field as null, which setText shows
            // as empty text.
            if (title != null) title.setText(content.optString("title", null));

            TextView description = (TextView) findViewById(R.id.description);
            if (description != null) description.setText(content.optString("description", null));

            // getJSONObject throws when screenshots or icon is missing, which skips every step
            // after it, including the click listener.
            JSONObject screenshots = content.getJSONObject("screenshots");
            String screenshotsUrl = screenshots.optString("url", null);
            ImageView screenshot = (ImageView) findViewById(R.id.screenshot);
            if (screenshot != null && screenshotsUrl != null)
                com.bumptech.glide.Glide.with(getContext()).load(Uri.parse(screenshotsUrl)).into(screenshot);

            JSONObject icon = content.getJSONObject("icon");
            String iconUrl = icon.optString("url", null);
            ImageView iconView = (ImageView) findViewById(R.id.icon);
            if (iconView != null && iconUrl != null)
                com.bumptech.glide.Glide.with(getContext()).load(Uri.parse(iconUrl)).into(iconView);

            // landingUri is final so the listener can capture it. Each click starts an ACTION_VIEW
            // intent for it from the hosting Activity.
            final Uri landingUri = Uri.parse(content.optString("landingURL", null));
            setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Activity activity = (Activity) getContext();
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, landingUri));
                }
            });

        } catch (Exception unparseableJson) {
            log.error("InMobiAds.onAdLoadSucceeded(): {}", unparseableJson.toString());
        }
    }

    @Override
    public void onAdLoadFailed(InMobiNative inMobiNative, InMobiAdRequestStatus inMobiAdRequestStatus) {
        log.info("InMobi failed obtaining native: {}", inMobiAdRequestStatus.getMessage());
        tracker.track(EventType.BANNER_FAILED);
    }

    @Override
    public void onAdDismissed(InMobiNative inMobiNative) {
        log.info("InMobi user dismissed native: {}", inMobiNative);
    }

    @Override
    public void onAdDisplayed(InMobiNative inMobiNative) {
        log.info("InMobi displayed native: {}", inMobiNative);
        // For this view, being displayed, not finishing the load, is what counts as BANNER_LOADED.
        tracker.track(EventType.BANNER_LOADED);
    }

    @Override
    public void onUserLeftApplication(InMobiNative inMobiNative) {
        log.info("InMobi user heading out: {}", inMobiNative);
    }
}
