// Stand-in for Pushwoosh's InAppFacade: in-app events go to no service (no network work); each is
// only logged.
package com.pushwoosh.inapp;

import android.app.Activity;

import com.pushwoosh.internal.utils.PWLog;

import java.util.Map;

public final class InAppFacade {

    private InAppFacade() {
    }

    public static void postEvent(Activity activity, String event, Map<String, Object> attributes) {
        PWLog.info("InAppFacade", "Event " + event + " " + attributes);
    }
}
