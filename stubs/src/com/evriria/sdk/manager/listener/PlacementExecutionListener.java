// Stand-in for the EvriRia ad SDK's listener for the steps of running a placement.
package com.evriria.sdk.manager.listener;

import com.evriria.sdk.model.Placement;

public interface PlacementExecutionListener {

    void onProviderMessage(ProviderMessage message);

    void onProviderAction();

    void onPlacementLoaded(String controllerId, Placement placement);
}
