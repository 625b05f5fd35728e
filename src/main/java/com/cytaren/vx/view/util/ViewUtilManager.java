package com.cytaren.vx.view.util;

import android.content.Context;

import com.cytaren.vx.common.util.EventPublisher;
import com.cytaren.vx.common.util.PreferenceStore;

/**
 * What the module builds for the main screen from the context, the event bus and the preferences.
 */
public final class ViewUtilManager {

    /**
     * The constructor ignores all three arguments and keeps no state.
     */
    public ViewUtilManager(Context context, EventPublisher bus, PreferenceStore preferences) {
    }
}
