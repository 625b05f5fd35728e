// Stand-in for the EvriRia ad SDK's listener for show requests.
package com.evriria.sdk.manager.listener;

import com.evriria.sdk.ShowMode;

public interface ShowRequestListener {

    void onShowRequested(ShowMode showMode);
}
