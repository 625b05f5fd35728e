/*
 * Wires a ReferralFragment to its inflated layout. The progress bar, prompt, statistic container
 * and three statistic text views are stored in the fragment's fields. The refer-now view gets a
 * debouncing click listener that calls onClickReferNow. unbind clears those fields and removes the
 * listener.
 */
package com.cytaren.vx.view.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.openmobileww.earnback.R;

public final class ReferralFragment_ViewBinding implements Unbinder {
  private ReferralFragment target;

  /**
   * Only the refer-now view is kept here, because it has no field in the fragment and unbind still
   * needs it to remove the listener.
   */
  private View viewReferNow;

  public ReferralFragment_ViewBinding(final ReferralFragment target, View source) {
    this.target = target;

    View view;
    target.progressBar = Utils.findRequiredView(source, R.id.referral_progress_bar, "field 'progressBar'");
    target.promptTextView = Utils.findRequiredViewAsType(source, R.id.referral_prompt, "field 'promptTextView'", TextView.class);
    target.statisticContainer = Utils.findRequiredView(source, R.id.referral_statistic_container, "field 'statisticContainer'");
    target.earnedAmountTextView = Utils.findRequiredViewAsType(source, R.id.referral_statistic_earned_amount, "field 'earnedAmountTextView'", TextView.class);
    target.referralsInProgressCountTextView = Utils.findRequiredViewAsType(source, R.id.referral_statistic_in_progress_count, "field 'referralsInProgressCountTextView'", TextView.class);
    target.completedReferralsCountTextView = Utils.findRequiredViewAsType(source, R.id.referral_statistic_completed_count, "field 'completedReferralsCountTextView'", TextView.class);
    // refer_now is looked up only for its click handler, yet the lookup is still required, so a
    // layout without it makes binding throw.
    view = Utils.findRequiredView(source, R.id.refer_now, "method 'onClickReferNow'");
    viewReferNow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickReferNow();
      }
    });
  }

  @Override
  public void unbind() {
    ReferralFragment target = this.target;
    // The fragment reference is nulled first, so a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.promptTextView = null;
    target.statisticContainer = null;
    target.earnedAmountTextView = null;
    target.referralsInProgressCountTextView = null;
    target.completedReferralsCountTextView = null;

    viewReferNow.setOnClickListener(null);
    viewReferNow = null;
  }
}
