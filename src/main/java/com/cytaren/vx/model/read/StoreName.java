/*
 * Eight fixed store identifiers; the last is named DEFAULT.
 */
package com.cytaren.vx.model.read;

/**
 * Store name
 *
 */
public enum StoreName {
    GOOGLE_PLAY,
    NARANYA,
    APPLAND,
    APTOIDE,
    NINE_APPS,
    TCL,
    SAMSUNG,
    DEFAULT;
}
