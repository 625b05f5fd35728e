/*
 * Typed ValueHolder for the referral screen configuration, returned unchanged by getValue.
 */
package com.cytaren.vx.wrappers;

import com.cytaren.vx.model.read.ReferralScreenConfig;

public final class ReferralConfigHolder extends ValueHolder<ReferralScreenConfig> {

    public ReferralConfigHolder(ReferralScreenConfig value) {
        super(value);
    }
}
