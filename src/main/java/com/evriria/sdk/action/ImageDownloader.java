/*
 * Queues the stored URL with the system download manager, saving it into the public Downloads
 * directory under the last path segment of the URL.
 */
package com.evriria.sdk.action;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import com.evriria.sdk.util.Logger;

/**
 * Downloads an image to the device
 */
public class ImageDownloader {

	private Context context;
	private String url;
	
	public ImageDownloader(Context context, String url) {
		this.context = context;
		this.url = url;
	}
	
	public void download() {
		Logger.debug(getClass().getName(), "Downloading image: " + url);
		
		DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
		request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, url.substring(url.lastIndexOf('/') + 1));
		// Media scanning and the completion notification are only set above API 10.
		if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.GINGERBREAD_MR1) {
			request.allowScanningByMediaScanner();
			request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
		}
		DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
		dm.enqueue(request);
	}
}
