// Stand-in for the EvriRia ad SDK's media cache. Its folder is set up on init; downloading media
// is network work this build does not do, so caching a URL always fails.
package com.evriria.sdk.cache;

import android.content.Context;

import java.io.File;
import java.io.IOException;

public final class MediaCache {

    private static File cacheDir;

    private MediaCache() {
    }

    public static synchronized void init(Context context) {
        cacheDir = new File(context.getCacheDir(), "evriria-media");
        cacheDir.mkdirs();
    }

    public static void cacheMedia(Context context, String url, String controllerId) throws IOException {
        throw new IOException("Cannot download " + url + " into " + cacheDir + ": no media service");
    }
}
