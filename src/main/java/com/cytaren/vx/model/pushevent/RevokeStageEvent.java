/*
 * Carries a notice that a reward stage was revoked: a message, the stage and the offer's name, all
 * fixed at construction. The no-argument constructor leaves them null.
 */
package com.cytaren.vx.model.pushevent;

import com.fasterxml.jackson.annotation.JsonView;
import com.cytaren.vx.model.read.RewardStage;
import com.cytaren.vx.model.util.JsonViews;

public final class RevokeStageEvent {

  /**
   * When a Jackson view is active, all three fields are written only under
   * JsonViews.RevokeStageEvent or a subclass of it.
   */
  @JsonView(JsonViews.RevokeStageEvent.class)
  private String message;

  @JsonView(JsonViews.RevokeStageEvent.class)
  private RewardStage rewardStage;

  @JsonView(JsonViews.RevokeStageEvent.class)
  private String offerName;


  public RevokeStageEvent() {
  }


  public RevokeStageEvent(final String message,
                          final RewardStage rewardStage,
                          final String offerName) {
    this.message = message;
    this.rewardStage = rewardStage;
    this.offerName = offerName;
  }


  public RewardStage getRewardStage() {
    return this.rewardStage;
  }


  public String getMessage() { return this.message; }


  public String getOfferName() { return this.offerName; }
}
