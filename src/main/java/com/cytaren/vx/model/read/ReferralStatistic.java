package com.cytaren.vx.model.read;

import org.joda.money.Money;

/**
 * Referral statistic info contract
 *
 */
public interface ReferralStatistic {
    /**
     * Get completed referral count
     *
     * @return completed referral count
     */
    public int getReferralsCompletedCount();

    /**
     * Get in progress referral count
     *
     * @return in progress referral count
     */
    public int getReferralsInProgressCount();

    /**
     * Get referral total reward amount
     *
     * @return referral total reward amount
     */
    public Money getTotalRewardAmount();

    /**
     * Get referral total reward amount in USD
     *
     * @return referral total reward amount in USD
     */
    public Money getTotalRewardAmountInUsd();
}
