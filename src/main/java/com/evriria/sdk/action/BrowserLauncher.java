/*
 * Opens the stored URL in whatever app handles a view intent for it, logging and swallowing any
 * failure instead of throwing it to the caller.
 */
package com.evriria.sdk.action;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.evriria.sdk.util.Logger;

/**
 * Launches a browser with a specific URL
 */
public class BrowserLauncher {

	private Context context;
	private String url;
	
	public BrowserLauncher(Context context, String url) {
		this.context = context;
		this.url = url;
	}
	
	public void open() {
		try {
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(this.url));
			// NEW_TASK lets the start succeed even when the context is not an activity, such as an
			// application context.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			this.context.startActivity(intent);
		} catch (Exception e) {
			Logger.error(getClass().getName(), "Exception caught while trying to launch a browser", e);
		}
	}
}
