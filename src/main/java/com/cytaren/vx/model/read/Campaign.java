package com.cytaren.vx.model.read;

import java.util.Date;
import java.util.Set;

/**
 * Campaign contract
 *
 */
public interface Campaign {
    /**
     * Get campaign ID
     *
     * @return campaign ID
     */
    public long getId();

    /**
     * Get campaign name
     *
     * @return campaign name
     */
    public String getName();

    /**
     * Get campaign start date
     *
     * @return campaign start date
     */
    public Date getStartDate();

    /**
     * Set campaign start date
     *
     * @param startDate campaign start date
     */
    public void setStartDate(Date startDate);

    /**
     * Get offers list in campaign
     *
     * @return offers in campaign
     */
    public Set<Offer> getOffers();
}
