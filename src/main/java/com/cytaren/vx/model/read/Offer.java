package com.cytaren.vx.model.read;

import java.util.Date;
import java.util.List;

import org.joda.money.Money;

/**
 * Offer info contract
 *
 */
public interface Offer {
    /**
     * Get offer ID
     *
     * @return offer ID
     */
    public long getId();

    /**
     * Get offer external ID
     *
     * @return external ID
     */
    public String getExternalId();

    /**
     * Get offer name
     *
     * @return offer name
     */
    public String getName();

    /**
     * Get offer description
     *
     * @return offer description
     */
    public String getDescription();

    /**
     * Get offer incentive amount
     *
     * @return offer incentive amount
     */
    public Money getIncentiveAmount();

    /**
     * Get offer bonus incentive amount
     *
     * @return offer bonus incentive amount
     */
    public Money getBonusIncentiveAmount();

    /**
     * Get offer URL
     *
     * @return offer URL
     */
    public String getOfferUrl();

    /**
     * Get offer's logo URL
     *
     * @return offer's logo URL
     */
    public String getLogoUrl();

    /**
     * Get offer type
     *
     * @return offer type
     */
    public String getOfferType();

    /**
     * Check if offer is recommended
     *
     * @return offer is recommended
     */
    public boolean isRecommended();

    /**
     * Get offer list of stages
     *
     * @return offer list of stages
     */
    public List<RewardStage> getStages();

    /**
     * Get offer creation date
     *
     * @return create date
     */
    public Date getCreatedAt();

    /**
     * Get offer feed name
     *
     * @return offer feed name
     */
    public String getOfferFeed();

    /**
     * Get offer bonus end date
     *
     * @return offer bonus end date
     */
    public Date getBonusEndDate();

    /**
     * Get offer signature
     *
     * @return offer signature
     */
    public String getSignature();

    /**
     * Get offer's billing code
     *
     * @return offer's billing code
     */
    public String getBillingCode();

    /**
    * Get bonus completion hours
    *
    * @return bonus completion hours
    */
    public int getBonusCompletionHours();
}
