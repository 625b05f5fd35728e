/*
 * Collects one or more tracking URLs, from tracking events, a single string or a caller's list,
 * and fires each through a UrlRequest. Before firing, a URL whose text contains both "ev=" and "?"
 * also has its query pairs passed to EventTracker.
 */
package com.evriria.sdk.action;

import com.evriria.sdk.model.vast.TrackingEvent;
import com.evriria.sdk.model.vast.TrackingEvents;
import com.evriria.sdk.net.UrlRequest;
import com.evriria.sdk.util.EventTracker;
import com.evriria.sdk.util.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Fires event URLs
 */
public class EventFirer {
	
	private List<String> urls = new ArrayList<String>();
	
	public EventFirer(TrackingEvent trackingEvent) {
		urls.add(trackingEvent.getUrl());
	}
	
	public EventFirer(TrackingEvents trackingEvents) {
		for (TrackingEvent trackingEvent : trackingEvents) {
			urls.add(trackingEvent.getUrl());
		}
	}
	
	public EventFirer(String url) {
		urls.add(url);
	}
	
	public EventFirer(List<String> urls) {
		// The list is kept as given, not copied, and may be null, in which case fire does nothing.
		this.urls = urls;
	}
	
	public void fire() {
		if (this.urls != null) {
			for (String url : this.urls) {
                Logger.debug(getClass().getName(), "Firing event " + url);
                try {
                    if (url.contains("ev=") && url.contains("?")) {
                        Map<String, String> eventMap = new HashMap<String, String>();
                        String query = url.substring(url.indexOf("?") + 1);
                        String[] pairs = query.split("&");
                        for (String pair : pairs) {
                            String[] keyValue = pair.split("=");
                            // Pairs without exactly one "=", such as "flag" or "a=b=c", are
                            // dropped, and values are not URL-decoded.
                            if (keyValue.length == 2) {
                            	eventMap.put(keyValue[0], keyValue[1]);
                            }
                        }
                        EventTracker.trackEvent(eventMap);
                    }
                } catch (Exception e) {
                	// A parsing or tracking failure is only printed, and the request below is
                	// still sent.
                	e.printStackTrace();
                }
				new UrlRequest(url, null).execute();
			}
		}
	}
}
