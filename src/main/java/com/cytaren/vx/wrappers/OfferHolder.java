/*
 * Immutable wrapper around one Offer, returned as the same object by getOffer.
 */
package com.cytaren.vx.wrappers;

import com.cytaren.vx.model.read.Offer;

public final class OfferHolder {

    private final Offer offer;

    public OfferHolder(Offer offer) {
        this.offer = offer;
    }

    public Offer getOffer() {
        return offer;
    }
}
