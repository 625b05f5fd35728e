/*
 * Tracks progress through one offer: the offer, when it was started, the set of stages completed
 * so far, and whether and when it finished. Stages are recorded one at a time and read back as a
 * read-only set. Unknown JSON properties are skipped. Equality depends only on the offer and the
 * completed stages.
 */
package com.cytaren.vx.model.impl;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.cytaren.vx.model.read.OfferInProgress;
import com.cytaren.vx.model.read.RewardStage;

import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

@JsonIgnoreProperties(ignoreUnknown = true)
public final class OfferInProgressImpl implements OfferInProgress {

    private Set<RewardStageImpl> completedStages = new HashSet<>();

    private boolean complete;

    private Date completeDate;

    private OfferImpl offer;

    private Date startDate;

    /**
     * Package-private and leaves every field unset, so getStartDate throws NullPointerException
     * until a start date has been filled in.
     */
    OfferInProgressImpl() {
    }

    public OfferInProgressImpl(OfferImpl offer) {
        this.offer = offer;
        // The start time is the moment of construction.
        this.startDate = new Date();
    }

    @Override
    public OfferImpl getOffer() {
        return offer;
    }

    public void addCompletedStage(RewardStageImpl stage) {
        // Each stage counts once; adding a stage equal to one already recorded leaves the set
        // unchanged.
        completedStages.add(stage);
    }

    @Override
    public Set<RewardStage> getCompletedStages() {
        return (Set) Collections.unmodifiableSet(completedStages);
    }

    @Override
    public boolean isComplete() {
        return complete;
    }

    public void setComplete(boolean complete) {
        this.complete = complete;
    }

    @Override
    public Date getStartDate() {
        // Set when the offer is started here, or read from the server's JSON.
        return new Date(startDate.getTime());
    }

    @Override
    public Date getCompleteDate() {
        // Copies the date when there is one and returns null when no completion date has been set.
        return completeDate != null ? new Date(completeDate.getTime()) : null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        OfferInProgressImpl wrapper = (OfferInProgressImpl) o;

        // Ignores the complete flag and both dates, so two records of the same offer with the same
        // completed stages are equal even if only one is marked complete.
        return new EqualsBuilder()
                .append(offer, wrapper.offer)
                .append(completedStages, wrapper.completedStages)
                .isEquals();
    }

    @Override
    public int hashCode() {
        // Hashes the same two values as equals, so adding a completed stage changes the hash code.
        return new HashCodeBuilder(17, 37)
                .append(offer)
                .append(completedStages)
                .toHashCode();
    }

}
