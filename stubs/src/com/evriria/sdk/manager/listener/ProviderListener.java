// Stand-in for the EvriRia ad SDK's listener for the ad provider showing an ad.
package com.evriria.sdk.manager.listener;

import java.util.Properties;

public interface ProviderListener {

    void onProviderMessage(ProviderMessage message);

    void onProviderAttempt();

    void onProviderImpression();

    void onProviderFinished();

    void onProviderFailure();

    void onExpand(Properties properties, String data);

    void onProviderAction();
}
