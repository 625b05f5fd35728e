// Stand-in for the EvriRia ad SDK's event types (the app's and AdManager's events are one enum).
// INTERNAL_* events stay inside the SDK; the others reach the app's EvriRiaEventListener.
package com.evriria.sdk;

public enum EvriRiaEvent {
    PRELOAD_READY,
    AD_FAILED,
    AD_IMPRESSION,
    VIDEO_START,
    VC_READY,
    INTERNAL_PRECACHE_READY,
    INTERNAL_AD_FAILED_TO_RENDER,
    INTERNAL_SHOW_ATTEMPTED;

    public boolean isInternal() {
        return name().startsWith("INTERNAL_");
    }
}
