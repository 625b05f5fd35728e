package com.evriria.sdk.action;

import com.evriria.sdk.controller.EventDispatcher;
import com.evriria.sdk.manager.listener.ActionListener;

import java.util.List;

/**
 * Action that receives a URL, a list of URLs and an {@linkplain ActionListener}
 */
public class UrlListAction {
	
	private String url;
	private List<String> urls;
	private ActionListener listener;
	
	public UrlListAction(String url, List<String> urls, ActionListener listener) {
		this.url = url;
		this.urls = urls;
		this.listener = listener;
	}
	
	/**
	 * A new dispatcher is made on each call, so no state is carried between executions.
	 */
	public void execute() {
		new EventDispatcher().dispatch(url, urls, listener);
	}
}
