// Stand-in for the EvriRia ad SDK's init facade: init(activity, appId) initialises the SDK with the
// app id. No ad service is reached.
package com.evriria.sdk;

import android.app.Activity;

import com.evriria.sdk.utils.DeviceInfo;

public final class EvriRia {

    private static volatile String appId;

    private EvriRia() {
    }

    public static void init(Activity activity, String id) {
        appId = id;
        DeviceInfo.init(activity);
    }

    /**
     * The app id given at init, or null before init.
     */
    public static String getAppId() {
        return appId;
    }
}
