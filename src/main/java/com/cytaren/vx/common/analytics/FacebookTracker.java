/*
 * Logs events through the Facebook AppEventsLogger. It has no init or lifecycle work and no
 * default params.
 */
package com.cytaren.vx.common.analytics;

import android.content.Context;
import android.os.Bundle;

import com.facebook.appevents.AppEventsLogger;

import java.util.HashMap;
import java.util.Map;

public final class FacebookTracker extends BaseTracker {

    private AppEventsLogger logger;

    private final Context context;

    public FacebookTracker(Context context) {
        this.context = context;
    }

    @Override
    public void init(ConversionListener listener) {
        // nothing to do here
    }

    @Override
    public void resume() {
        // nothing to do here
    }

    @Override
    public void pause() {
        // nothing to do here
    }

    @Override
    protected void sendEvent(EventType eventType, Map<String, Object> params) {
        // The logger is created on the first event, and the lock stops two threads from each
        // creating one.
        synchronized (this) {
            if (logger == null) {
                logger = AppEventsLogger.newLogger(context);
            }
        }
        // With no params the event is logged by name alone; otherwise each value's toString text
        // goes into a string Bundle entry under its key.
        if (params != null && !params.isEmpty()) {
            Bundle bundle = new Bundle();
            for (String key : params.keySet()) {
                bundle.putString(key, params.get(key).toString());
            }
            logger.logEvent(eventType.toString(), bundle);
        } else {
            logger.logEvent(eventType.toString());
        }
    }

    @Override
    protected Map<String, String> getDefaultParams() {
        return new HashMap<>();
    }

}
