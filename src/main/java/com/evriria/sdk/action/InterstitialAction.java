/*
 * Holds every setting for an interstitial ad and hands them unchanged to AdRenderer.render when
 * execute is called, so the renderer, not this class, decides what they mean.
 */
package com.evriria.sdk.action;

import android.content.Context;

import com.evriria.sdk.controller.AdRenderer;
import com.evriria.sdk.manager.listener.AdListener;

import java.util.List;
import java.util.Map;

/**
 * Passes its parameters on to {@linkplain AdRenderer}
 */
public class InterstitialAction {

	private Context context;
	private String url;
	private List<String> urls;
	private Map<String, String> params;
	private AdListener listener;
	private String name;
	private boolean closeable;
	
	private boolean clickable;
	private String orientation;
	private boolean autoPlay;
	private boolean muted;

	/**
	 * Only references are stored and nothing is checked; the same list and map are passed on at
	 * execute time, so later changes by the caller reach the renderer.
	 */
	public InterstitialAction(Context context, String url, List<String> urls, Map<String, String> params, AdListener listener, String name, boolean closeable,
			boolean clickable, String orientation, boolean autoPlay, boolean muted) {
		this.context = context;
		this.url = url;
		this.urls = urls;
		this.listener = listener;
		this.params = params;
		this.name = name;
		this.closeable = closeable;
		this.clickable = clickable;
		this.orientation = orientation;
		this.autoPlay = autoPlay;
		this.muted = muted;
	}

	public void execute() {
		AdRenderer.render(this.context, this.url, this.listener, this.urls, this.params, this.name, this.closeable, this.clickable, this.orientation,
				this.autoPlay, this.muted);
	}
}
