/*
 * Lists the known offer feeds, each with a fixed flag for whether a callback is required, and
 * looks that flag up from a feed name string.
 */
package com.cytaren.vx.model.read;

/**
 * Offer feed name
 *
 */
public enum OfferFeedName {
    FYBER(true),
    @Deprecated
    DISPLAYIO(false),
    NATIVEX(true),
    SUPERSONIC(true),
    ADATTRACT(true),
    TRIALPAY(true),
    OPENMOBILE(false);

    private final boolean callbackRequired;

    private OfferFeedName(boolean callbackRequired) {
        this.callbackRequired = callbackRequired;
    }

    /**
     * Compares against each constant's default enum name, case-sensitively. Null or unmatched
     * names give false, so "FYBER" gives true but "fyber" gives false.
     */
    public static boolean isCallbackRequired(String aFeedName){
        boolean isCallbackRequired = false;
        for (OfferFeedName offerFeedName : values()){
            if (aFeedName != null && aFeedName.equals(offerFeedName.toString())){
                isCallbackRequired = offerFeedName.callbackRequired;
                break;
            }
        }
        return isCallbackRequired;
    }
}
