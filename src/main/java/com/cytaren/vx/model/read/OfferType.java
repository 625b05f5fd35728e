/*
 * Three fixed offer kinds. Offer itself exposes its type as a plain string.
 */
package com.cytaren.vx.model.read;

/**
 * Offer type
 *
 */
public enum OfferType {
    SURVEY, INSTALL, ACTION
}
