/*
 * Connects a UserBalanceFragment to its layout: the balance text and the in-app purchase view go
 * into the fragment's fields, and four buttons get click listeners that call the matching redeem
 * method. Each clicked view is kept in this object so unbind can remove its listener after
 * clearing the fragment fields. One instance serves one bind and unbind cycle; unbinding twice
 * throws.
 */
package com.cytaren.vx.view.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.openmobileww.earnback.R;

/**
 * Binds the balance views and the four redemption click handlers; unbind clears both.
 */
public final class UserBalanceFragment_ViewBinding implements Unbinder {
  private UserBalanceFragment target;

  /**
   * Views held only so unbind can detach their click listeners.
   */
  private View redeemForAirtimeView;
  private View redeemToPaypalView;
  private View redeemForGiftCardView;
  private View redeemInAppPurchaseView;

  public UserBalanceFragment_ViewBinding(final UserBalanceFragment fragment, View source) {
    this.target = fragment;

    View view;
    fragment.balanceView = Utils.findRequiredViewAsType(source, R.id.balance, "field 'balanceView'", TextView.class);
    // The in-app purchase view is looked up twice by the same id: here for the fragment field,
    // further down for its click listener.
    fragment.redeemInAppPurchaseView = Utils.findRequiredView(source, R.id.redeem_inapp_purchase, "field 'redeemInAppPurchaseView'");
    view = Utils.findRequiredView(source, R.id.redeem_for_airtime, "method 'redeemAirtime'");
    redeemForAirtimeView = view;
    // Debouncing ignores further taps until the current click is handled, so a quick double tap
    // cannot start two redemptions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        fragment.redeemAirtime();
      }
    });
    view = Utils.findRequiredView(source, R.id.redeem_to_paypal, "method 'redeemPayPal'");
    redeemToPaypalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        fragment.redeemPayPal();
      }
    });
    view = Utils.findRequiredView(source, R.id.redeem_for_gift_card, "method 'redeemGiftCard'");
    redeemForGiftCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        fragment.redeemGiftCard();
      }
    });
    view = Utils.findRequiredView(source, R.id.redeem_inapp_purchase, "field 'redeemInAppPurchaseView' and method 'redeemInAppPurchase'");
    redeemInAppPurchaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        fragment.redeemInAppPurchase();
      }
    });
  }

  @Override
  public void unbind() {
    UserBalanceFragment target = this.target;
    // Clearing target first makes a second unbind throw before any view is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.balanceView = null;
    // Clearing the fragment's field leaves this object's own reference, which is still needed
    // below to remove the listener.
    target.redeemInAppPurchaseView = null;

    redeemForAirtimeView.setOnClickListener(null);
    redeemForAirtimeView = null;
    redeemToPaypalView.setOnClickListener(null);
    redeemToPaypalView = null;
    redeemForGiftCardView.setOnClickListener(null);
    redeemForGiftCardView = null;
    redeemInAppPurchaseView.setOnClickListener(null);
    redeemInAppPurchaseView = null;
  }
}
