package com.cytaren.vx.model.read;

import java.util.Date;

import org.joda.money.Money;

/**
 * Referral contract
 *
 */
public interface Referral {
    /**
     * Get referral ID
     *
     * @return referral ID
     */
    public long getId();

    /**
     * Get recipient user ID
     *
     * @return recipient user ID
     */
    public Long getRecipientUserId();

    /**
     * Get referral recipient
     *
     * @return referral recipient
     */
    public String getRecipient();

    /**
     * Get reward amount for recipient
     *
     * @return reward amount for recipient
     */
    public Money getRecipientReward();

    /**
     * Get reward amount for sender
     *
     * @return reward amount for sender
     */
    public Money getSenderReward();

    /**
     * Get referral hash
     *
     * @return referral hash
     */
    public String getHash();

    /**
     * Get referral status
     *
     * @return referral status
     */
    public ReferralStatus getStatus();

    /**
     * Get referral type
     *
     * @return referral type
     */
    public ReferralType getType();

    /**
     * Get referral creation date
     *
     * @return referral creation date
     */
    public Date getCreatedAt();

    /**
     * Get referral update date
     *
     * @return referral update date
     */
    public Date getUpdatedAt();
}
