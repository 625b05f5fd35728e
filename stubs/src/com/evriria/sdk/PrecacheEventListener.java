// Stand-in for the EvriRia ad SDK's precache listener: hears public and internal events.
package com.evriria.sdk;

import java.util.List;

public interface PrecacheEventListener {

    void onEvent(EvriRiaEvent eventType, List<Object> args);

    void onInternalEvent(EvriRiaEvent eventType, List<Object> args);
}
