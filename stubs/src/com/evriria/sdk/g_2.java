// Stand-in for the EvriRia ad SDK's init facade, under the name AuthorizationActivity calls:
// a(activity, appId) initialises the SDK with the app id. No ad service is reached.
package com.evriria.sdk;

import android.app.Activity;

import com.evriria.sdk.utils.DeviceInfo2;

public final class g_2 {

    private static volatile String appId;

    private g_2() {
    }

    public static void a(Activity activity, String id) {
        appId = id;
        DeviceInfo2.init(activity);
    }

    /**
     * The app id given at init, or null before init.
     */
    public static String getAppId() {
        return appId;
    }
}
