// Stand-in for the EvriRia ad SDK's ad render task. This build has no ad views, so rendering
// always ends in the provider's failure call, which moves on to the fallback or to AD_FAILED.
package com.evriria.sdk.action;

import android.content.Context;

import com.evriria.sdk.FacadeType;
import com.evriria.sdk.ShowMode;
import com.evriria.sdk.ad.format.Ad;
import com.evriria.sdk.manager.listener.ProviderListener;
import com.evriria.sdk.util.Logger;

public class AdRenderTask {

    private final Ad ad;
    private final ProviderListener listener;
    private final FacadeType facadeType;
    private final ShowMode showMode;

    public AdRenderTask(Context context, Ad ad, ProviderListener listener, FacadeType facadeType, String placementId,
                        String controllerId, boolean logging, boolean preload, int showTimeoutMillis,
                        boolean cacheEnabled, Integer cacheLimit, String placementKey, ShowMode showMode) {
        this.ad = ad;
        this.listener = listener;
        this.facadeType = facadeType;
        this.showMode = showMode;
    }

    public void execute() {
        Logger.warning(getClass().getName(), "No " + facadeType + " view for " + ad.getAdType() + " ad (" + showMode + ")");
        if (listener != null) {
            listener.onProviderFailure();
        }
    }
}
