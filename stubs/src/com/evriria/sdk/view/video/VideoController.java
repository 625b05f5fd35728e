// Stand-in for the EvriRia ad SDK's video controller: hands the video URL in the properties
// ("videoUrl", with the "context" to start from) to the device's video player.
package com.evriria.sdk.view.video;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import org.json.JSONException;

import java.util.Properties;

public class VideoController {

    private final Properties params;

    public VideoController(Properties params) {
        this.params = params;
    }

    /**
     * Declares the JSONException that VideoPlayer handles; this stand-in never throws it.
     */
    public void play() throws JSONException {
        Context context = (Context) params.get("context");
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(params.getProperty("videoUrl")), "video/*");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
