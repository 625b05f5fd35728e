/*
 * Typed ValueHolder for a list of offers in progress, returned as given by getValue.
 */
package com.cytaren.vx.wrappers;

import com.cytaren.vx.model.impl.OfferInProgressImpl;

import java.util.List;

public final class OfferInProgressListHolder extends ValueHolder<List<OfferInProgressImpl>> {

    public OfferInProgressListHolder(List<OfferInProgressImpl> value) {
        super(value);
    }
}
