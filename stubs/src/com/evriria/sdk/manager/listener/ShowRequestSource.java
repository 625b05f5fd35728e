// Stand-in for the EvriRia ad SDK's source of show requests (the public ad facade).
package com.evriria.sdk.manager.listener;

public interface ShowRequestSource {

    void setShowRequestListener(ShowRequestListener listener);
}
