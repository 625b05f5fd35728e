// Stand-in for the EvriRia ad SDK's kind of ad controller.
package com.evriria.sdk;

public enum FacadeType {
    INTERSTITIAL
}
