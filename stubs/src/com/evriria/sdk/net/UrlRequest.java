// Stand-in for the EvriRia ad SDK's URL request. This build does no network work: the request
// is not sent, and a listener, when given, hears that no ad came back.
package com.evriria.sdk.net;

import com.evriria.sdk.manager.listener.ActionListener;
import com.evriria.sdk.util.Logger;

public class UrlRequest {

    private final String url;
    private final ActionListener listener;

    public UrlRequest(String url, ActionListener listener) {
        this.url = url;
        this.listener = listener;
    }

    public void execute() {
        Logger.debug(getClass().getName(), "Not sent (no network in this build): " + url);
        if (listener != null) {
            listener.onAdFailed("No response for " + url);
        }
    }
}
