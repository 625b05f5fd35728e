/*
 * Carries only a registration message, set by the constructor; the no-argument constructor leaves
 * it null.
 */
package com.cytaren.vx.model.pushevent;

public final class UserRegistrationEvent {

  private String message;


  public UserRegistrationEvent() {
  }


  public UserRegistrationEvent(final String message) {
    this.message = message;
  }


  public String getMessage() {
    return this.message;
  }
}
