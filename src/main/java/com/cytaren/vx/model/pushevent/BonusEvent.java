/*
 * Carries a message and a bonus amount, both set only by the two-argument constructor; the
 * no-argument constructor leaves them null. Equality, hashing and the text form each use both
 * fields.
 */
package com.cytaren.vx.model.pushevent;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;
import org.joda.money.Money;

public final class BonusEvent {

  private String message;
  private Money bonusAmount;


  public BonusEvent() {
  }


  public BonusEvent(final String message, final Money bonusAmount) {
    this.message = message;
    this.bonusAmount = bonusAmount;
  }


  public String getMessage() {
    return this.message;
  }


  public Money getBonusAmount() {
    return this.bonusAmount;
  }


  @Override
  public boolean equals(final Object o) {
    // EqualsBuilder treats two nulls as equal, so two events built with no arguments are equal.
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    final BonusEvent that = (BonusEvent) o;
    return new EqualsBuilder()
      .append(this.message, that.message)
      .append(this.bonusAmount, that.bonusAmount)
      .isEquals();
  }


  @Override
  public int hashCode() {
    return new HashCodeBuilder(17, 37)
      .append(this.message)
      .append(this.bonusAmount)
      .toHashCode();
  }


  @Override
  public String toString() {
    // Uses ToStringBuilder's default style: the class name and identity hash, then the two named
    // fields in brackets.
    return new ToStringBuilder(this)
      .append("message", this.message)
      .append("bonusAmount", this.bonusAmount)
      .toString();
  }
}
