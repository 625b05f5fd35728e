/*
 * Holds a reward stage's name and its incentive in three amounts: the native incentive, a USD
 * figure, and an original USD figure whose setter rejects any currency but USD. Concrete stage
 * types extend this class. No method here writes id, so it reads 0 unless a subclass or other code
 * sets it.
 */
package com.cytaren.vx.model.impl;

import com.cytaren.vx.model.read.RewardStage;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.joda.money.CurrencyUnit;
import org.joda.money.Money;

public abstract class RewardStageImpl implements RewardStage {

  private long id;
  private String name;
  private Money incentiveAmount;
  private Money originalIncentiveAmountInUsd;
  private Money incentiveAmountInUsd;

  @Override
  public long getId() {
    return this.id;
  }

  @Override
  public String getName() {
    return this.name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setIncentiveAmount(Money incentiveAmount) {
    this.incentiveAmount = incentiveAmount;
  }

  @Override
  public Money getIncentiveAmount() {
    return this.incentiveAmount;
  }

  public void setIncentiveAmountInUsd(Money incentiveAmountInUsd) {
    this.incentiveAmountInUsd = incentiveAmountInUsd;
  }

  public void setOriginalIncentiveAmountInUsd(Money originalIncentiveAmountInUsd) {
    // A null argument throws NullPointerException before this check. For example, 5.00 EUR throws
    // with the message "Wrong original incentive currency EUR" and leaves the stored value
    // unchanged.
    if (!originalIncentiveAmountInUsd.getCurrencyUnit().equals(CurrencyUnit.USD)) {
      throw new IllegalArgumentException(
          "Wrong original incentive currency " + originalIncentiveAmountInUsd.getCurrencyUnit().getCurrencyCode()
      );
    }

    this.originalIncentiveAmountInUsd = originalIncentiveAmountInUsd;
  }

  @Override
  public Money getOriginalIncentiveAmountInUsd() {
    return this.originalIncentiveAmountInUsd;
  }

  @Override
  public Money getIncentiveAmountInUsd() {
    return this.incentiveAmountInUsd;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    RewardStageImpl that = (RewardStageImpl) o;

    // Compares id, name, incentiveAmount and incentiveAmountInUsd but not
    // originalIncentiveAmountInUsd. The getClass() test makes two different subclasses unequal
    // even when their values match.
    return new EqualsBuilder()
      .append(this.id, that.id)
      .append(this.name, that.name)
      .append(this.incentiveAmount, that.incentiveAmount)
      .append(this.incentiveAmountInUsd, that.incentiveAmountInUsd)
      .isEquals();
  }

  @Override
  public int hashCode() {
    // Hashes the same four fields that equals compares, so equal stages get equal hashes; 17 and
    // 37 are the builder's seed and odd multiplier.
    return new HashCodeBuilder(17, 37)
      .append(this.id)
      .append(this.name)
      .append(this.incentiveAmount)
      .append(this.incentiveAmountInUsd)
      .toHashCode();
  }
}
