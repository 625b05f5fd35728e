/*
 * Pairs a ReferralStatus with a message about it; both are set only by the two-argument
 * constructor and are null after the no-argument one.
 */
package com.cytaren.vx.model.pushevent;

import com.cytaren.vx.model.read.ReferralStatus;

public final class ReferralUpdateEvent {

  private ReferralStatus referralStatus;
  private String message;


  public ReferralUpdateEvent() {
  }


  public ReferralUpdateEvent(final ReferralStatus referralStatus,
                            final String message) {
    this.referralStatus = referralStatus;
    this.message = message;
  }


  public ReferralStatus getReferralStatus() {
    return this.referralStatus;
  }


  public String getMessage() {
    return this.message;
  }
}
