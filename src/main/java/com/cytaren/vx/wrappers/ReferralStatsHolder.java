/*
 * Typed ValueHolder for one referral statistic object, returned unchanged by getValue.
 */
package com.cytaren.vx.wrappers;

import com.cytaren.vx.model.read.ReferralStatistic;

public final class ReferralStatsHolder extends ValueHolder<ReferralStatistic> {

    public ReferralStatsHolder(ReferralStatistic value) {
        super(value);
    }
}
