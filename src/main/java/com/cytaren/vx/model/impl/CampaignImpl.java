/*
 * Holds a campaign's id, name, start date and a growing set of offers. The offers are handed out
 * only as a read-only view and the start date only as copies.
 */
package com.cytaren.vx.model.impl;

import com.cytaren.vx.model.read.Campaign;
import com.cytaren.vx.model.read.Offer;

import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public final class CampaignImpl implements Campaign {

    private long id;

    private String name;

    /**
     * Offers that are equal by OfferImpl.equals are stored once.
     */
    private final Set<OfferImpl> offers = new HashSet<>();

    private Date startDate;

    @Override
    public long getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void addOffer(OfferImpl offer) {
        offers.add(offer);
    }

    @Override
    public Set<Offer> getOffers() {
        // Read-only view typed as Set<Offer>; offers added later through addOffer show through a
        // view returned earlier.
        return (Set) Collections.unmodifiableSet(offers);
    }

    @Override
    public Date getStartDate() {
        // Throws NullPointerException until a start date has been set.
        return new Date(startDate.getTime());
    }

    @Override
    public void setStartDate(Date startDate) {
        // Stores a copy so the caller's Date can change afterwards without affecting the campaign.
        this.startDate = new Date(startDate.getTime());
    }
}
