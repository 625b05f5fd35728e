// Stand-in for the EvriRia ad SDK's public event listener.
package com.evriria.sdk;

import java.util.List;

public interface EvriRiaEventListener {

    void onEvriRiaEvent(EvriRiaEvent eventType, List<Object> args);
}
