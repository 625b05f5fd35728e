// Stand-in for the EvriRia ad SDK's ad dispatcher, which opens the full-screen ad view for an
// interstitial. This build has no ad views, so it only logs; rendering then fails on its own.
package com.evriria.sdk.view;

import android.content.Context;

import com.evriria.sdk.FacadeType;
import com.evriria.sdk.model.Placement;
import com.evriria.sdk.util.Logger;

public final class AdDispatcher {

    private AdDispatcher() {
    }

    public static void dispatch(Context context, Placement placement, FacadeType facadeType, String placementKey,
                                String controllerId, boolean loggingEnabled) {
        Logger.debug(AdDispatcher.class.getName(), "No " + facadeType + " view for placement " + placementKey
                + " (" + controllerId + ")");
    }
}
