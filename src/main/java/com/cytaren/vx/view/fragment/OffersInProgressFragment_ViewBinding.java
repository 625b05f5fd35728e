/*
 * Assigns OffersInProgressFragment's four view fields from the source view and sends clicks on the
 * not-getting-points text to onNotGettingPointsClicked through a debounced listener. That text is
 * the only view with a listener, so it is the only view this object keeps. unbind() removes its
 * listener and nulls all four fields, and a second call throws.
 */
package com.cytaren.vx.view.fragment;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.openmobileww.earnback.R;

public final class OffersInProgressFragment_ViewBinding implements Unbinder {
  private OffersInProgressFragment target;

  private View notGettingPointsView;

  public OffersInProgressFragment_ViewBinding(final OffersInProgressFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails at bind time if the id is missing or the view is not of the given class,
    // so a layout mismatch shows up here rather than later.
    target.inProgressOffersList = Utils.findRequiredViewAsType(source, R.id.in_progress_offers_list, "field 'inProgressOffersList'", ExpandableListView.class);
    target.progressBarText = Utils.findRequiredViewAsType(source, R.id.progress_bar_text, "field 'progressBarText'", LinearLayout.class);
    target.noInProgressOfferText = Utils.findRequiredViewAsType(source, R.id.no_inprogress_offer, "field 'noInProgressOfferText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.not_getting_points, "field 'notGettingPointsText' and method 'onNotGettingPointsClicked'");
    target.notGettingPointsText = Utils.castView(view, R.id.not_getting_points, "field 'notGettingPointsText'", TextView.class);
    // Kept only so that unbind() can remove the click listener, which captures the target.
    notGettingPointsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNotGettingPointsClicked();
      }
    });
  }

  @Override
  public void unbind() {
    OffersInProgressFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inProgressOffersList = null;
    target.progressBarText = null;
    target.noInProgressOfferText = null;
    target.notGettingPointsText = null;

    notGettingPointsView.setOnClickListener(null);
    notGettingPointsView = null;
  }
}
