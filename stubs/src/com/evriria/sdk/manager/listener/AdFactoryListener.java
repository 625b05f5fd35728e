// Stand-in for the EvriRia ad SDK's listener for building an ad from a placement.
package com.evriria.sdk.manager.listener;

import com.evriria.sdk.ad.format.Ad;

public interface AdFactoryListener {

    void adBuildSucceeded(Ad ad);

    void adBuildFailed(String error);
}
