/*
 * Carries a success message and the RedemptionType it concerns, both fixed at construction and
 * read through getters; the no-argument constructor leaves both null.
 */
package com.cytaren.vx.model.pushevent;

import com.cytaren.vx.model.read.RedemptionType;

public final class RedemptionSuccessEvent {

  private String message;
  private RedemptionType redemptionType;


  public RedemptionSuccessEvent() {
  }


  public RedemptionSuccessEvent(final String message,
                                final RedemptionType redemptionType) {
    this.message = message;
    this.redemptionType = redemptionType;
  }


  public String getMessage() {
    return this.message;
  }


  public RedemptionType getRedemptionType() {
    return this.redemptionType;
  }
}
