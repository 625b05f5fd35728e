package com.cytaren.vx.view.util;

import android.content.Context;

import com.cytaren.vx.common.util.EventPublisher;
import com.cytaren.vx.common.util.PreferenceStore;

import java.util.Date;

/**
 * Start-up bookkeeping for the main screen: counts the launches and keeps the time of the last one
 * in the preferences. The module hands it the context and the event bus as well; it needs neither.
 */
public final class ViewUtilManager {

    private final PreferenceStore preferences;

    public ViewUtilManager(Context context, EventPublisher bus, PreferenceStore preferences) {
        this.preferences = preferences;
    }

    /**
     * Counts this launch and stores its time.
     */
    public void recordLaunch() {
        preferences.setLaunchCount(preferences.getLaunchCount() + 1);
        preferences.setLastLaunchTime(new Date());
    }
}
