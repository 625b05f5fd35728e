// Stand-in for the EvriRia ad SDK's placement request (the parameters arrive under the names
// InterstitialAction gives them). No ad server is served: every request is answered, on the main
// thread, with no ad, so the SDK's failure path runs and the app hears AD_FAILED.
package com.evriria.sdk.controller;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.evriria.sdk.EvriRia;
import com.evriria.sdk.manager.listener.AdListener;

import java.util.List;
import java.util.Map;

public final class AdRenderer {

    private AdRenderer() {
    }

    public static void render(Context context, final String placementKey, final AdListener listener,
                              List<String> placementTypes, Map<String, String> extras, String configData,
                              boolean preload, boolean precacheVast, String deviceInfo,
                              boolean refreshEnabled, boolean refresh) {
        final String error = EvriRia.getAppId() == null
                ? "EvriRia SDK is not initialised"
                : "No ad available for placement " + placementKey;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onPlacementFailed(error);
            }
        });
    }
}
