// Stand-in for the EvriRia ad SDK's VAST tracking event: a URL to call.
package com.evriria.sdk.model.vast;

public class TrackingEvent {

    private final String url;

    public TrackingEvent(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
