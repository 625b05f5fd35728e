// Stand-in for the EvriRia ad SDK's event hub: per controller, the listeners that hear its ad
// events and the tracking URLs fired for each event.
package com.evriria.sdk.manager.listener;

import com.evriria.sdk.EvriRiaEvent;
import com.evriria.sdk.EvriRiaEventListener;
import com.evriria.sdk.PrecacheEventListener;
import com.evriria.sdk.ShowEventListener;
import com.evriria.sdk.action.EventFirer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AdEventNotifier {

    private static final Map<String, List<Object>> listeners = new ConcurrentHashMap<>();
    private static final Map<String, Map<EvriRiaEvent, List<String>>> trackers = new ConcurrentHashMap<>();

    private AdEventNotifier() {
    }

    public static void addListener(String controllerId, EvriRiaEventListener listener) {
        add(controllerId, listener);
    }

    public static void addListener(String controllerId, PrecacheEventListener listener) {
        add(controllerId, listener);
    }

    public static void addListener(String controllerId, ShowEventListener listener) {
        add(controllerId, listener);
    }

    private static void add(String controllerId, Object listener) {
        if (listener == null) {
            return;
        }
        listeners.computeIfAbsent(controllerId, id -> new CopyOnWriteArrayList<>()).add(listener);
    }

    public static void fireEvent(String controllerId, EvriRiaEvent eventType) {
        fireEvent(controllerId, eventType, null);
    }

    /**
     * The argument is handed on as the event's argument list: a list as it is, any other value as
     * its only element. Internal events reach only precache listeners.
     */
    @SuppressWarnings("unchecked")
    public static void fireEvent(String controllerId, EvriRiaEvent eventType, Object arg) {
        List<Object> args;
        if (arg instanceof List) {
            args = (List<Object>) arg;
        } else if (arg != null) {
            args = new ArrayList<>(Collections.singletonList(arg));
        } else {
            args = new ArrayList<>();
        }

        Map<EvriRiaEvent, List<String>> controllerTrackers = trackers.get(controllerId);
        if (controllerTrackers != null && controllerTrackers.get(eventType) != null) {
            new EventFirer(controllerTrackers.get(eventType)).fire();
        }

        List<Object> list = listeners.get(controllerId);
        if (list == null) {
            return;
        }
        for (Object listener : list) {
            if (listener instanceof PrecacheEventListener) {
                if (eventType.isInternal()) {
                    ((PrecacheEventListener) listener).onInternalEvent(eventType, args);
                } else {
                    ((PrecacheEventListener) listener).onEvent(eventType, args);
                }
            } else if (!eventType.isInternal()) {
                if (listener instanceof ShowEventListener) {
                    ((ShowEventListener) listener).onEvent(eventType, args);
                } else {
                    ((EvriRiaEventListener) listener).onEvriRiaEvent(eventType, args);
                }
            }
        }
    }

    public static void setTrackers(String controllerId, Map<EvriRiaEvent, List<String>> eventTrackers) {
        trackers.put(controllerId, eventTrackers);
    }

    public static void removeController(String controllerId) {
        listeners.remove(controllerId);
        trackers.remove(controllerId);
    }
}
