// Stand-in for the EvriRia ad SDK's MRAID bridge actions.
package com.evriria.sdk.view.mraid.action;

public enum MraidAction {
    EXPAND
}
