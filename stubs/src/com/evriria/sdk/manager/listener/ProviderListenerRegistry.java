// Stand-in for the EvriRia ad SDK's registry of provider listeners by controller id.
package com.evriria.sdk.manager.listener;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ProviderListenerRegistry {

    private static final Map<String, ProviderListener> listeners = new ConcurrentHashMap<>();

    private ProviderListenerRegistry() {
    }

    public static void register(String controllerId, ProviderListener listener) {
        listeners.put(controllerId, listener);
    }

    public static ProviderListener get(String controllerId) {
        return listeners.get(controllerId);
    }

    public static void unregister(String controllerId) {
        listeners.remove(controllerId);
    }
}
