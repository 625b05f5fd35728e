/*
 * Pairs an offer with an eligibility flag, both set in the constructor; the boxed Boolean can also
 * be null.
 */
package com.cytaren.vx.view.holder;

import com.cytaren.vx.model.read.Offer;

public final class OfferResult {

  private final Offer offer;
  private final Boolean eligible;

  public OfferResult(Offer offer, Boolean eligible) {
    this.offer = offer;
    this.eligible = eligible;
  }

  public Offer getOffer() {
    return offer;
  }

  public Boolean getEligible() {
    return eligible;
  }
}
