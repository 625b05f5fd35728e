/*
 * Wires a RedeemGiftCardsFragment to its inflated layout: the constructor finds the gift card list
 * and the progress view by id and stores them in the fragment's fields, and unbind clears them
 * again.
 */
package com.cytaren.vx.view.fragment;

import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.openmobileww.earnback.R;

public final class RedeemGiftCardsFragment_ViewBinding implements Unbinder {
  private RedeemGiftCardsFragment target;

  public RedeemGiftCardsFragment_ViewBinding(RedeemGiftCardsFragment target, View source) {
    this.target = target;

    target.giftCardView = Utils.findRequiredViewAsType(source, R.id.redeem_gift_cards_view, "field 'giftCardView'", ExpandableListView.class);
    target.progressBar = Utils.findRequiredView(source, R.id.redeem_gift_cards_progress, "field 'progressBar'");
  }

  @Override
  public void unbind() {
    RedeemGiftCardsFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.giftCardView = null;
    target.progressBar = null;
  }
}
