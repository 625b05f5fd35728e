// Stand-in for the EvriRia ad SDK's show modes.
package com.evriria.sdk;

public enum ShowMode {
    PRELOAD,
    LOAD_AND_SHOW,
    BANNER_REFRESH
}
