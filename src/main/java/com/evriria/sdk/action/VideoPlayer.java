/*
 * Plays a video through VideoController using the given properties; when the controller fails with
 * a JSONException, logs it and, if an MRAID listener is in the properties, reports an EXPAND
 * failure to it.
 */
package com.evriria.sdk.action;

import java.util.Properties;

import org.json.JSONException;

import com.evriria.sdk.manager.listener.MraidJsInterfaceListener;
import com.evriria.sdk.util.Logger;
import com.evriria.sdk.view.video.VideoController;
import com.evriria.sdk.view.mraid.action.MraidAction;

/**
 * Plays a video
 */
public class VideoPlayer {

	private Properties params;
	
	public VideoPlayer(Properties params) {
		this.params = params;
	}
	
	public void play() {
		try {
			Logger.debug(getClass().getName(), "Playing video");
			new VideoController(params).play();
		} catch (JSONException e) {
			Logger.warning(getClass().getName(), "Exception caught while trying to play video", e);
			
			if (params.containsKey("mraidJavascriptInterfaceListener")) {
				((MraidJsInterfaceListener) params.get("mraidJavascriptInterfaceListener")).onActionFailed(MraidAction.EXPAND, e);
			}
		}
	}
}
