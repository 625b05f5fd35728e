// Stand-in for the EvriRia ad SDK's cached media file of an ad: ready once the file is on disk.
package com.evriria.sdk;

import java.io.File;
import java.io.Serializable;

public class CachedMedia implements Serializable {

    private final String url;
    private final String path;

    public CachedMedia(String url, String path) {
        this.url = url;
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public boolean isReady() {
        return path != null && new File(path).isFile();
    }

    @Override
    public String toString() {
        return url + " -> " + path;
    }
}
