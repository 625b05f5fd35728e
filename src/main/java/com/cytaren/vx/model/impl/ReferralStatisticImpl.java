/*
 * Reports how many referrals are in progress and completed, along with the total reward in
 * VxPoints.CURRENCY_UNIT and in US dollars. All of these values are read through getters only.
 */
package com.cytaren.vx.model.impl;

import com.cytaren.vx.model.read.ReferralStatistic;
import com.cytaren.vx.model.util.VxPoints;

import org.joda.money.CurrencyUnit;
import org.joda.money.Money;

public final class ReferralStatisticImpl implements ReferralStatistic {

    private int referralsCompletedCount;

    private int referralsInProgressCount;

    /**
     * Both totals start at zero in their own currency rather than null, so callers can read them
     * or add to them before any reward exists; the two counts start at 0.
     */
    private Money totalRewardAmount = Money.zero(VxPoints.CURRENCY_UNIT);

    private Money totalRewardAmountInUsd = Money.zero(CurrencyUnit.USD);

    @Override
    public int getReferralsInProgressCount() {
        return referralsInProgressCount;
    }

    @Override
    public int getReferralsCompletedCount() {
        return referralsCompletedCount;
    }

    @Override
    public Money getTotalRewardAmount() {
        return totalRewardAmount;
    }

    @Override
    public Money getTotalRewardAmountInUsd() {
        return totalRewardAmountInUsd;
    }

}
