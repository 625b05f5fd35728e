// Stand-in for the EvriRia ad SDK's interstitial: builds the SDK's AdManager for its config and
// is the source of its show requests; show() asks for the ad to be shown.
package com.evriria.sdk;

import com.evriria.sdk.manager.AdManager;
import com.evriria.sdk.manager.listener.PlacementExecutionListener;
import com.evriria.sdk.manager.listener.ProviderMessage;
import com.evriria.sdk.manager.listener.ShowRequestListener;
import com.evriria.sdk.manager.listener.ShowRequestSource;
import com.evriria.sdk.model.Placement;
import com.evriria.sdk.util.Logger;

import java.util.UUID;

public class EvriRiaInterstitial implements ShowRequestSource {

    private static final String TAG = EvriRiaInterstitial.class.getName();

    private ShowRequestListener showRequestListener;
    private final AdManager adManager;

    public EvriRiaInterstitial(EvriRiaConfig config) {
        adManager = new AdManager(config, FacadeType.INTERSTITIAL, new PlacementExecutionListener() {
            @Override
            public void onProviderMessage(ProviderMessage message) {
                Logger.debug(TAG, "Provider message: " + message);
            }

            @Override
            public void onProviderAction() {
                Logger.debug(TAG, "Ad clicked");
            }

            @Override
            public void onPlacementLoaded(String controllerId, Placement placement) {
                Logger.debug(TAG, "Placement loaded for " + controllerId);
            }
        }, this, UUID.randomUUID().toString());
    }

    @Override
    public void setShowRequestListener(ShowRequestListener listener) {
        this.showRequestListener = listener;
    }

    /**
     * Shows the ad, loading it first if that has not started.
     */
    public void show() {
        if (showRequestListener != null) {
            showRequestListener.onShowRequested(ShowMode.LOAD_AND_SHOW);
        }
    }
}
