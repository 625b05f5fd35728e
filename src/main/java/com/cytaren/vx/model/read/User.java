package com.cytaren.vx.model.read;

import java.util.Date;
import java.util.List;
import java.util.Set;

import org.joda.money.Money;

/**
 * User contract
 *
 */
public interface User {
    /**
     * Get user ID
     *
     * @return user ID
     */
    public long getId();

    /**
     * Get user username
     *
     * @return user username
     */
    public String getUsername();

    /**
     * Get user email
     *
     * @return user email
     */
    public String getEmail();

    /**
     * Get user token
     *
     * @return user token
     */
    public String getToken();

    /**
     * Get user creation date
     *
     * @return user creation date
     */
    public Date getCreatedAt();

    /**
     * Get user account balance
     *
     * @return user account balance
     */
    public Money getAccountBalance();

    /**
     * Get user PayPal redemption limit
     *
     * @return user PayPal redemption limit
     */
    public Money getPayPalRedemptionLimit();

    /**
     * Get user airtime redemption limit
     *
     * @return user airtime redemption limit
     */
    public Money getAirtimeRedemptionLimit();

    /**
     * Get user referral code
     *
     * @return user referral code
     */
    public String getReferralCode();

    /**
     * Get confirm code
     *
     * @return confirm code
     */
    public String getConfirmCode();

    /**
     * Get confirm timeout
     *
     * @return confirm timeout
     */
    public Date getConfirmTimeout();

    /**
     * Get confirm tries
     *
     * @return confirm tries
     */
    public int getConfirmTries();

    /**
     * Contacts and devices are Sets, so an element equal to one held is not stored twice.
     */
    public Set<Contact> getContacts();

    public Set<Device> getDevices();

    /**
     * A List, unlike the other collections here, so order and duplicates are kept.
     */
    public List<OfferInProgress> getOffersInProgress();

    public UserStatus getStatus();

    public Set<Wallet> getWallets();

    /**
     * Joda Money rejects arithmetic across currencies, so don't add this to getAccountBalance()
     * directly.
     */
    public Money getAccountBalanceInUsd();

    public long getSeqNum();

    /**
     * The only mutator here; every other member is a getter.
     */
    public void clearOffersInProgress();
}
