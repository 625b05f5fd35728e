// Stand-in for the EvriRia ad SDK's start-up check: warns when an ad is requested before the app
// initialised the SDK with its app id.
package com.evriria.sdk.utils;

import com.evriria.sdk.EvriRia;
import com.evriria.sdk.util.Logger;

public final class SdkInitializer {

    private SdkInitializer() {
    }

    public static void init() {
        if (EvriRia.getAppId() == null) {
            Logger.warning(SdkInitializer.class.getName(), "EvriRia SDK used before it was initialised with an app id");
        }
    }
}
