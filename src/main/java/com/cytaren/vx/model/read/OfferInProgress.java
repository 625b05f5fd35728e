/*
 * Ties an offer to its start and completion dates, the stages already completed and a completion
 * flag.
 */
package com.cytaren.vx.model.read;

import java.util.Date;
import java.util.Set;

/**
 * Offer in progress contract
 *
 */
public interface OfferInProgress {
    public Offer getOffer();
    public Date getStartDate();
    public Date getCompleteDate();
    public Set<RewardStage> getCompletedStages();
    public boolean isComplete();
}
