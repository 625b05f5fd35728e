/*
 * Holds one wallet's point balance, creation time and owning company. The company constructor
 * rejects null, while the no-argument constructor leaves company null and id at 0.
 */
package com.cytaren.vx.model.impl;

import com.cytaren.vx.model.read.Company;
import com.cytaren.vx.model.read.Wallet;
import com.cytaren.vx.model.util.VxPoints;

import java.util.Date;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.joda.money.Money;

public final class WalletImpl implements Wallet {

  private long id;
  /**
   * Starts at zero in VxPoints.CURRENCY_UNIT; setBalance replaces it with no currency check.
   */
  private Money balance = Money.zero(VxPoints.CURRENCY_UNIT);
  private Date createdAt = new Date();
  private CompanyImpl company;


  public WalletImpl() {
  }


  public WalletImpl(final CompanyImpl company) {
    if (company == null) {
      throw new IllegalArgumentException("Company can't be null!");
    }

    this.company = company;
  }


  @Override
  public long getId() {
    return this.id;
  }


  @Override
  public Money getBalance() {
    return this.balance;
  }


  public void setBalance(final Money balance) {
    this.balance = balance;
  }


  @Override
  public Date getCreatedAt() {
    // Returns a copy so callers cannot change the stored creation time.
    return new Date(this.createdAt.getTime());
  }


  @Override
  public Company getCompany() {
    return this.company;
  }


  /**
   * Equality includes balance, but the hash leaves it out, so changing the balance of a wallet held
   * in a HashSet keeps it in its bucket.
   */
  @Override
  public boolean equals(final Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    final WalletImpl that = (WalletImpl) o;
    return new EqualsBuilder()
      .append(this.id, that.id)
      .append(this.company, that.company)
      .append(this.balance, that.balance)
      .isEquals();
  }


  @Override
  public int hashCode() {
    return new HashCodeBuilder(17, 37)
      .append(this.id)
      .append(this.company)
      .toHashCode();
  }
}
