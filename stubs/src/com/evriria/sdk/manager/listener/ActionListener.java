// Stand-in for the EvriRia ad SDK's listener for an ad fetched by an action.
package com.evriria.sdk.manager.listener;

import com.evriria.sdk.ad.format.Ad;
import com.evriria.sdk.model.Placement;

public interface ActionListener {

    void onAdSucceeded(Ad ad, Placement placement);

    void onAdFailed(String error);
}
