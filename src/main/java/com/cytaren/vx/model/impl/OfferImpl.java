/*
 * Describes one offer: its name, description, URLs, incentive and bonus amounts as Joda-Money
 * values, bonus terms, creation time, recommended flag and an ordered list of reward stages.
 * Stages are appended one at a time and exposed only through a read-only list view. Equality and
 * hashing cover a chosen subset of fields that includes the stages. compareTo orders offers by
 * incentive amount alone. The creation time is fixed when the object is built.
 */
package com.cytaren.vx.model.impl;

import com.cytaren.vx.model.read.Offer;
import com.cytaren.vx.model.read.RewardStage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.joda.money.Money;

public final class OfferImpl implements Offer, Comparable<OfferImpl> {

    private String billingCode;

    private int bonusCompletionHours;

    private Date bonusEndDate;

    private Money bonusIncentiveAmount;

    private Date createdAt;

    private String description;

    private String externalId;

    private long id;

    private Money incentiveAmount;

    private String logoUrl;

    private String name;

    private String offerFeed;

    private String offerType;

    private String offerUrl;

    private boolean recommended;

    private String signature;

    /**
     * Keeps stages in insertion order and allows duplicates; equals compares two offers' stage
     * lists position by position.
     */
    private List<RewardStageImpl> stages = new ArrayList<>();

    public OfferImpl() {
        // Records the construction time; getCreatedAt returns this Date itself rather than a copy.
        createdAt = new Date();
    }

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

    @Override
    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Appends at the end, so stage order follows the order of calls.
     */
    public void addRewardStage(RewardStageImpl stage) {
        stages.add(stage);
    }

    @Override
    public List<RewardStage> getStages() {
        // Read-only view typed as List<RewardStage>; stages added later show through a view
        // returned earlier, but callers cannot add or remove through it.
        return (List) Collections.unmodifiableList(stages);
    }

    @Override
    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    @Override
    public Money getIncentiveAmount() {
        return incentiveAmount;
    }

    public void setIncentiveAmount(Money incentiveAmount) {
        this.incentiveAmount = incentiveAmount;
    }

    @Override
    public String getExternalId() {
        return externalId;
    }

    public void setExternalId(String externalId) {
        this.externalId = externalId;
    }

    @Override
    public String getSignature() {
        return signature;
    }

    @Override
    public String getOfferFeed() {
        return offerFeed;
    }

    public void setOfferFeed(String offerFeed) {
        this.offerFeed = offerFeed;
    }

    @Override
    public String getBillingCode() {
        return billingCode;
    }

    @Override
    public String getOfferType() {
        return offerType;
    }

    @Override
    public String getOfferUrl() {
        return offerUrl;
    }

    @Override
    public Date getCreatedAt() {
        return createdAt;
    }

    @Override
    public Money getBonusIncentiveAmount() {
        return bonusIncentiveAmount;
    }

    @Override
    public Date getBonusEndDate() {
        return bonusEndDate;
    }

    @Override
    public int getBonusCompletionHours() {
        return bonusCompletionHours;
    }

    @Override
    public boolean isRecommended() {
        return recommended;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        OfferImpl offer = (OfferImpl) o;

        // The creation time, bonus terms, external id, signature, offer type, offer URL and
        // recommended flag are not compared, so offers that differ only in those are equal.
        return new EqualsBuilder()
                .append(id, offer.id)
                .append(name, offer.name)
                .append(description, offer.description)
                .append(logoUrl, offer.logoUrl)
                .append(offerFeed, offer.offerFeed)
                .append(incentiveAmount, offer.incentiveAmount)
                .append(stages, offer.stages)
                .append(billingCode, offer.billingCode)
                .isEquals();
    }

    @Override
    public int hashCode() {
        // Hashes the same eight fields in the same order as equals; because the stages are
        // included, adding a stage changes the hash code of an offer already stored in a
        // hash-based set.
        return new HashCodeBuilder(17, 37)
                .append(id)
                .append(name)
                .append(description)
                .append(logoUrl)
                .append(offerFeed)
                .append(incentiveAmount)
                .append(stages)
                .append(billingCode)
                .toHashCode();
    }

    // Orders offers by incentive amount, highest first.
    @Override
    public int compareTo(OfferImpl offer) {
        // Arguments are reversed so a larger amount sorts first: 5.90 sorts before 5.10. A null
        // incentive amount throws NullPointerException.
        return offer.getIncentiveAmount().getAmount().compareTo(
                getIncentiveAmount().getAmount());
    }

}
