// Stand-in for the EvriRia ad SDK's show listener: hears public events.
package com.evriria.sdk;

import java.util.List;

public interface ShowEventListener {

    void onEvent(EvriRiaEvent eventType, List<Object> args);
}
