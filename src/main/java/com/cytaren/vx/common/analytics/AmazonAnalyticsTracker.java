/*
 * Records events and session lifecycle through the Amazon Mobile Analytics SDK. The constructor
 * obtains a manager, and sendEvent builds an SDK event with every attribute turned into a string.
 * resume and pause map onto the session client, and pause also submits queued events. It adds no
 * default params of its own.
 */
package com.cytaren.vx.common.analytics;

import android.content.Context;

import com.amazonaws.mobileconnectors.amazonmobileanalytics.AnalyticsEvent;
import com.amazonaws.mobileconnectors.amazonmobileanalytics.EventClient;
import com.amazonaws.mobileconnectors.amazonmobileanalytics.MobileAnalyticsManager;
import com.amazonaws.mobileconnectors.amazonmobileanalytics.SessionClient;

import java.util.HashMap;
import java.util.Map;

public class AmazonAnalyticsTracker extends BaseTracker {

    private final MobileAnalyticsManager manager;

    public AmazonAnalyticsTracker(Context context) {
        manager = createManager(context);
    }

    /**
     * getOrCreateInstance hands back the existing manager if one was already created, so several
     * trackers share the same SDK state; passing the application context keeps no Activity
     * referenced.
     */
    static MobileAnalyticsManager createManager(Context context) {
        return MobileAnalyticsManager.getOrCreateInstance(
                context.getApplicationContext(),
                "YOUR_MOBILE_ANALYTICS_APP_ID",
                "YOUR_COGNITO_IDENTITY_POOL_ID"
        );
    }

    @Override
    public void init(AnalyticsTracker.ConversionListener listener) {
        // nothing to do here
    }

    @Override
    protected void sendEvent(EventType eventType, Map<String, Object> params) {
        EventClient eventClient = getEventClient();
        AnalyticsEvent event = eventClient.createEvent(eventType.toString());
        for (Map.Entry<String, Object> stringObjectEntry : params.entrySet()) {
            // String.valueOf turns a null value into the text "null" instead of failing.
            event.addAttribute(stringObjectEntry.getKey(), String.valueOf(stringObjectEntry.getValue()));
        }
        eventClient.recordEvent(event);
    }

    @Override
    protected Map<String, String> getDefaultParams() {
        return new HashMap<>();
    }

    @Override
    public void resume() {
        getSessionClient().resumeSession();
    }

    @Override
    public void pause() {
        getSessionClient().pauseSession();
        // Submitting runs after the session is paused, so every event recorded up to the pause is
        // sent in that batch.
        getEventClient().submitEvents();
    }

    SessionClient getSessionClient() {
        return this.manager.getSessionClient();
    }

    EventClient getEventClient() {
        return this.manager.getEventClient();
    }

}
