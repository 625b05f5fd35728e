// Stand-in for the EvriRia ad SDK's MRAID expand task. This build has no MRAID views, so the
// expand is reported as failed to the MRAID bridge listener when the properties carry one.
package com.evriria.sdk.action;

import com.evriria.sdk.manager.listener.MraidJsInterfaceListener;
import com.evriria.sdk.util.Logger;
import com.evriria.sdk.view.mraid.action.MraidAction;

import java.util.Properties;

public class MraidExpandTask {

    private final Properties properties;

    public MraidExpandTask(Properties properties) {
        this.properties = properties;
    }

    public void execute() {
        Logger.warning(getClass().getName(), "No MRAID view to expand into");
        Object listener = properties.get("mraidJavascriptInterfaceListener");
        if (listener instanceof MraidJsInterfaceListener) {
            ((MraidJsInterfaceListener) listener).onActionFailed(MraidAction.EXPAND,
                    new UnsupportedOperationException("MRAID expand is not supported"));
        }
    }
}
