// Stand-in for the EvriRia ad SDK's event dispatcher: fires the tracking URLs, then requests the
// ad at the URL for the listener.
package com.evriria.sdk.controller;

import com.evriria.sdk.action.EventFirer;
import com.evriria.sdk.manager.listener.ActionListener;
import com.evriria.sdk.net.UrlRequest;

import java.util.List;

public class EventDispatcher {

    public void dispatch(String url, List<String> urls, ActionListener listener) {
        new EventFirer(urls).fire();
        new UrlRequest(url, listener).execute();
    }
}
