package com.cytaren.vx.model.read;

import com.fasterxml.jackson.annotation.JsonTypeInfo;

import org.joda.money.Money;

/**
 * Reward stage
 *
 */
@JsonTypeInfo(include = JsonTypeInfo.As.PROPERTY, use = JsonTypeInfo.Id.CLASS, property = "@class")
public interface RewardStage {
    /**
     * Get reward stage ID
     *
     * @return reward stage ID
     */
    public long getId();

    /**
     * Get reward stage name
     *
     * @return reward stage name
     */
    public String getName();

    /**
     * Get reward stage incentive amount
     *
     * @return reward stage incentive amount
     */
    public Money getIncentiveAmount();

    /**
     * Get reward stage incentive amount in USD
     *
     * @return reward stage incentive amount in USD
     */
    public Money getIncentiveAmountInUsd();

    /**
     * Get reward stage incentive amount in USD without bonus income
     *
     * @return reward stage incentive amount in USD without bonus income
     */
    public Money getOriginalIncentiveAmountInUsd();
}
