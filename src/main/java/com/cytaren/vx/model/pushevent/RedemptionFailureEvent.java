/*
 * Carries only a failure message, set by the constructor; the no-argument constructor leaves it
 * null.
 */
package com.cytaren.vx.model.pushevent;

public final class RedemptionFailureEvent {

  private String message;


  public RedemptionFailureEvent() {
  }


  public RedemptionFailureEvent(final String message) {
    this.message = message;
  }


  public String getMessage() {
    return this.message;
  }
}
