/*
 * Holds one page of offers together with a count supplied by the caller. The count is stored as
 * given and is not derived from the list's size.
 */
package com.cytaren.vx.wrappers;

import com.cytaren.vx.model.impl.OfferImpl;
import com.cytaren.vx.model.read.Offer;

import java.util.List;

public final class OfferPage {

    private final List<OfferImpl> offers;
    private final int count;

    public OfferPage(List<OfferImpl> offers, int count) {
        this.offers = offers;
        this.count = count;
    }

    public List<? extends Offer> getOffers() {
        return offers;
    }

    public int getCount() {
        return count;
    }
}
