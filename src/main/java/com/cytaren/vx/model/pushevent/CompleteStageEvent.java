/*
 * Carries a stage-completion notice: a first-time flag, a message and the completed reward stage,
 * all fixed at construction. The no-argument constructor leaves them false and null.
 */
package com.cytaren.vx.model.pushevent;

import com.fasterxml.jackson.annotation.JsonView;
import com.cytaren.vx.model.read.RewardStage;
import com.cytaren.vx.model.util.JsonViews;

public final class CompleteStageEvent {

  /**
   * When a Jackson view is active, all three fields are written only under
   * JsonViews.CompleteStageEvent or a subclass of it.
   */
  @JsonView(JsonViews.CompleteStageEvent.class)
  private boolean first;
  @JsonView(JsonViews.CompleteStageEvent.class)
  private String message;
  @JsonView(JsonViews.CompleteStageEvent.class)
  private RewardStage rewardStage;


  public CompleteStageEvent() {
  }


  public CompleteStageEvent(final boolean first,
                            final String message,
                            final RewardStage rewardStage) {
    this.first = first;
    this.message = message;
    this.rewardStage = rewardStage;
  }


  public boolean isFirst() {
    return this.first;
  }


  public String getMessage() {
    return this.message;
  }


  public RewardStage getRewardStage() {
    return this.rewardStage;
  }
}
