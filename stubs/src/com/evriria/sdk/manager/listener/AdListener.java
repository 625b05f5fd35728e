// Stand-in for the EvriRia ad SDK's listener for a placement request.
package com.evriria.sdk.manager.listener;

import com.evriria.sdk.model.Placement;

public interface AdListener {

    void onPlacementSucceeded(Placement placement);

    void onPlacementFailed(String error);
}
