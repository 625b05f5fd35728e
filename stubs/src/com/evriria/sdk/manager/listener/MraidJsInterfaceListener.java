// Stand-in for the EvriRia ad SDK's MRAID bridge listener: an MRAID action failed.
package com.evriria.sdk.manager.listener;

import com.evriria.sdk.view.mraid.action.MraidAction;

public interface MraidJsInterfaceListener {

    void onActionFailed(MraidAction action, Exception e);
}
