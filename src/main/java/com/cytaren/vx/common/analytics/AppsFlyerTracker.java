/*
 * Sends events to AppsFlyer and reports install attribution back to the app. init must run first:
 * it stores the conversion callback, sets the app id, registers this object for SDK callbacks,
 * then starts tracking. The SDK later calls the on* methods. Install conversion data that carries
 * an af_status is forwarded with the device's AppsFlyer id, and the other callbacks only log.
 */
package com.cytaren.vx.common.analytics;

import android.app.Application;
import android.content.Context;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class AppsFlyerTracker extends BaseTracker implements AppsFlyerConversionListener {

    private static final Logger logger = LoggerFactory.getLogger(AppsFlyerTracker.class);

    private final Context context;

    private ConversionListener listener;

    public AppsFlyerTracker(Context context) {
        // Keeps the application context, which init later casts to Application for startTracking.
        this.context = context.getApplicationContext();
    }

    @Override
    public void init(ConversionListener listener) {
        this.listener = listener;
        AppsFlyerLib.getInstance().setDebugLog(false);
        String apps_id = "prod".equals("prod") ? context.getPackageName() : context.getPackageName() + "-prod";
        AppsFlyerLib.getInstance().setAppId(apps_id);
        AppsFlyerLib.getInstance().registerConversionListener(context, this);
        AppsFlyerLib.getInstance().startTracking((Application) context, "YOUR_APPSFLYER_DEV_KEY");
    }

    @Override
    public void resume() {
        // nothing for AppsFlyer
    }

    @Override
    public void pause() {
        // nothing for AppsFlyer
    }

    @Override
    public void onInstallConversionDataLoaded(Map<String, String> conversionData) {
        for (Map.Entry<String, String> entry : conversionData.entrySet()) {
            logger.info("AppsFlyer Conversion Data: {} = {}", entry.getKey(), entry.getValue());
        }
        String status = conversionData.get("af_status");
        // Only data with an af_status reaches the callback, and listener is the one stored by
        // init, so this relies on init having run first.
        if (status != null) {
            String appsFlyerId = AppsFlyerLib.getInstance().getAppsFlyerUID(context);
            listener.onConversionData(appsFlyerId, status);
        }
    }

    @Override
    public void onInstallConversionFailure(String errorMessage) {
        logger.info("AppsFlyer Failed Getting Conversion Data: {}", errorMessage);
    }

    @Override
    public void onAppOpenAttribution(Map<String, String> attributionData) {
        for (Map.Entry<String, String> entry : attributionData.entrySet()) {
            logger.info("AppsFlyer Attribution Data: {} = {}", entry.getKey(), entry.getValue());
        }
    }

    @Override
    public void onAttributionFailure(String errorMessage) {
        logger.info("AppsFlyer Failed Getting Attribution Data: {}", errorMessage);
    }

    @Override
    protected void sendEvent(EventType eventType, Map<String, Object> params) {
        // The merged attribute map is passed through unchanged as the event values.
        AppsFlyerLib.getInstance().trackEvent(context, eventType.toString(), params);
    }

    @Override
    protected Map<String, String> getDefaultParams() {
        return new HashMap<>();
    }

}
