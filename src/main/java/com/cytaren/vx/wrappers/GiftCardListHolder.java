/*
 * Holds a list of gift cards and returns that same list from getGiftCards, typed as a wildcard of
 * GiftCardImpl.
 */
package com.cytaren.vx.wrappers;

import com.cytaren.vx.model.impl.GiftCardImpl;

import java.util.List;

public final class GiftCardListHolder {

    private final List<GiftCardImpl> giftCards;

    public GiftCardListHolder(List<GiftCardImpl> giftCards) {
        this.giftCards = giftCards;
    }

    public List<? extends GiftCardImpl> getGiftCards() {
        return giftCards;
    }
}
