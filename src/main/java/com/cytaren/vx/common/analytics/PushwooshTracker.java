/*
 * Posts events to Pushwoosh in-app messaging, using whatever activity AppEnvironment reports as
 * current. init and sendEvent both do nothing when there is no current activity, so events sent at
 * that time are dropped, not queued.
 */
package com.cytaren.vx.common.analytics;

import android.app.Activity;

import com.cytaren.vx.common.util.AppEnvironment;
import com.pushwoosh.PushManager;
import com.pushwoosh.inapp.InAppFacade;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class PushwooshTracker extends BaseTracker {

    private static final Logger logger = LoggerFactory.getLogger(PushwooshTracker.class);

    private final AppEnvironment activityProvider;

    public PushwooshTracker(AppEnvironment activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override
    public void init(ConversionListener listener) {
        // The provider's result is cast, so it must be an Activity or null.
        Activity activity = (Activity) activityProvider.getCurrentActivity();
        if (activity != null) {
            PushManager pushManager = PushManager.getInstance(activity);
            try {
                // Startup errors are logged instead of thrown, so a PushManager failure does not
                // stop CompositeTracker from initialising the trackers after this one.
                pushManager.onStartup(activity);
            } catch (Exception e) {
                logger.error("Failed starting up PushManager: {}", e.toString());
            }
        }
    }

    @Override
    public void resume() {
        // nothing to do
    }

    @Override
    public void pause() {
        // nothing to do
    }

    @Override
    protected void sendEvent(EventType eventType, Map<String, Object> params) {
        Activity activity = (Activity) activityProvider.getCurrentActivity();
        if (activity != null) {
            InAppFacade.postEvent(activity, eventType.toString(), params);
        }
    }

    @Override
    protected Map<String, String> getDefaultParams() {
        return new HashMap<>();
    }

}
