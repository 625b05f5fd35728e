/*
 * Holds a user's account: identity strings, status, creation time, balances in points and in USD,
 * and collections of offers in progress, devices, wallets and contacts. The collections change
 * only through the add and clear methods and are exposed as read-only views, so callers see later
 * changes but cannot make them. addWallet allows at most one wallet per company. Equality and
 * hashing use id, username, email, the point balance and the offer list.
 */
package com.cytaren.vx.model.impl;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.cytaren.vx.model.read.Contact;
import com.cytaren.vx.model.read.Device;
import com.cytaren.vx.model.read.OfferInProgress;
import com.cytaren.vx.model.read.User;
import com.cytaren.vx.model.read.UserStatus;
import com.cytaren.vx.model.read.Wallet;
import com.cytaren.vx.model.util.VxPoints;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.joda.money.CurrencyUnit;
import org.joda.money.Money;

/**
 * Jackson skips JSON properties that have no match here instead of failing the read.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public final class UserImpl implements User {

  private long id;
  private String username;
  private String token;
  private long seqNum;
  private String email;
  private UserStatus status;
  /**
   * A new user starts with the current time and zero amounts: the balance in
   * VxPoints.CURRENCY_UNIT, and the USD balance and airtime limit in USD.
   */
  private Date createdAt = new Date();
  private Money accountBalance = Money.zero(VxPoints.CURRENCY_UNIT);
  private Money accountBalanceInUsd = Money.zero(CurrencyUnit.USD);
  private Money airtimeRedemptionLimit = Money.zero(CurrencyUnit.USD);
  private List<OfferInProgressImpl> offersInProgress = new ArrayList<>();
  private Set<DeviceImpl> devices = new HashSet<>();
  private Set<WalletImpl> wallets = new HashSet<>();
  private Set<ContactImpl> contacts = new HashSet<>();
  private String referralCode;


  @Override
  public long getId() {
    return this.id;
  }


  @Override
  public String getUsername() {
    return this.username;
  }


  public void setUsername(final String username) {
    this.username = username;
  }


  @Override
  public String getToken() {
    return this.token;
  }


  public void setToken(final String token) {
    this.token = token;
  }


  @Override
  public long getSeqNum() {
    return this.seqNum;
  }


  public void setSeqNum(final long seqNum) {
    this.seqNum = seqNum;
  }


  @Override
  public String getEmail() {
    return this.email;
  }


  @Override
  public UserStatus getStatus() {
    return this.status;
  }


  public void setStatus(final UserStatus status) {
    this.status = status;
  }


  public void setEmail(final String email) {
    this.email = email;
  }


  @Override
  public Date getCreatedAt() {
    // Returns a copy, so a caller who changes the Date cannot change this user's creation time.
    return new Date(this.createdAt.getTime());
  }


  public void setCreatedAt(final Date createdAt) {
    // Copies the argument so the caller keeps no handle on the stored Date; a null argument throws
    // NullPointerException.
    this.createdAt = new Date(createdAt.getTime());
  }


  @Override
  public String getConfirmCode() {
    return "";
  }


  @Override
  public Date getConfirmTimeout() {
    return new Date();
  }


  @Override
  public int getConfirmTries() {
    return 0;
  }


  @Override
  public Money getAccountBalance() {
    return this.accountBalance;
  }


  public void setAccountBalance(final Money accountBalance) {
    this.accountBalance = accountBalance;
  }


  @Override
  public Money getAccountBalanceInUsd() {
    return this.accountBalanceInUsd;
  }


  public void setAccountBalanceInUsd(final Money accountBalanceInUsd) {
    this.accountBalanceInUsd = accountBalanceInUsd;
  }


  @Override
  public Money getAirtimeRedemptionLimit() {
    return this.airtimeRedemptionLimit;
  }


  @Override
  public Money getPayPalRedemptionLimit() {
    return this.airtimeRedemptionLimit;
  }


  public void addOfferInProgress(final OfferImpl offer) {
    // Wraps the offer in a new OfferInProgressImpl and appends it. The list does not check for
    // duplicates, so adding the same offer twice gives two entries.
    final OfferInProgressImpl offerInProgress = new OfferInProgressImpl(offer);
    this.offersInProgress.add(offerInProgress);
  }


  @Override
  public List<OfferInProgress> getOffersInProgress() {
    // Returns a read-only view, not a copy, so it reflects later adds and clearOffersInProgress.
    // The wider element type is allowed because the view only reads.
    return Collections.unmodifiableList(this.offersInProgress);
  }


  @Override
  public void clearOffersInProgress() {
    this.offersInProgress.clear();
  }


  public void addDevice(final DeviceImpl device) {
    // The HashSet drops a device that DeviceImpl.equals finds equal to one already held.
    this.devices.add(device);
  }


  @Override
  public Set<Device> getDevices() {
    return Collections.unmodifiableSet(this.devices);
  }


  public void addWallet(final WalletImpl wallet) {
    // Scans every held wallet and throws if one has a company equal to the new wallet's. The check
    // runs before the add, so a rejected wallet leaves the set unchanged.
    for (final WalletImpl existingWallet : this.wallets) {
      if (wallet.getCompany().equals(existingWallet.getCompany())) {
        throw new IllegalArgumentException(
          "Wallet for "
          + wallet.getCompany().toString()
          + " exists!"
        );
      }
    }

    this.wallets.add(wallet);
  }


  @Override
  public Set<Wallet> getWallets() {
    return Collections.unmodifiableSet(this.wallets);
  }


  @Override
  public Set<Contact> getContacts() {
    return Collections.unmodifiableSet(this.contacts);
  }


  @Override
  public String getReferralCode() {
    return this.referralCode;
  }


  public void setReferralCode(String referralCode) {
    this.referralCode = referralCode;
  }


  @Override
  public boolean equals(final Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    final UserImpl that = (UserImpl) o;

    // Matching offersInProgress needs the same offers in the same order; devices, wallets,
    // contacts, token, status and referralCode are not compared.
    return new EqualsBuilder()
      .append(this.id, that.id)
      .append(this.username, that.username)
      .append(this.email, that.email)
      .append(this.accountBalance, that.accountBalance)
      .append(this.offersInProgress, that.offersInProgress)
      .isEquals();
  }


  @Override
  public int hashCode() {
    // Covers the same fields as equals, so adding an offer or changing accountBalance changes the
    // hash.
    return new HashCodeBuilder(17, 37)
      .append(this.id)
      .append(this.username)
      .append(this.email)
      .append(this.accountBalance)
      .append(this.offersInProgress)
      .toHashCode();
  }
}
