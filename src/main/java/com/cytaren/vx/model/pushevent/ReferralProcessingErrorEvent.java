/*
 * Carries only an error message, set by the constructor; the no-argument constructor leaves it
 * null.
 */
package com.cytaren.vx.model.pushevent;

public final class ReferralProcessingErrorEvent {

  private String message;


  public ReferralProcessingErrorEvent() {
  }


  public ReferralProcessingErrorEvent(final String message) {
    this.message = message;
  }


  public String getMessage() {
    return this.message;
  }
}
