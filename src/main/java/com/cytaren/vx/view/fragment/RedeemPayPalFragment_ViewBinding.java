/*
 * Wires a RedeemPayPalFragment to its inflated layout. The three text fields and the progress bar
 * are stored as fields. The two buttons are stored too, and each gets a debouncing click listener
 * that calls the fragment's request-code or complete-redemption handler. unbind clears all those
 * fields and removes both listeners.
 */
package com.cytaren.vx.view.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.openmobileww.earnback.R;

public final class RedeemPayPalFragment_ViewBinding implements Unbinder {
  private RedeemPayPalFragment target;

  /**
   * The two button views are kept here because unbind clears the fragment's fields before it
   * removes the click listeners from them.
   */
  private View viewRequestConfirmCode;

  private View viewCompleteRedemption;

  public RedeemPayPalFragment_ViewBinding(final RedeemPayPalFragment target, View source) {
    this.target = target;

    View view;
    target.destinationEditText = Utils.findRequiredViewAsType(source, R.id.destination, "field 'destinationEditText'", EditText.class);
    target.amountEditText = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amountEditText'", EditText.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.redeem_paypal_request_confirm_code_button, "field 'requestConfirmCodeButton' and method 'onRequestConfirmCodeButtonClicked'");
    target.requestConfirmCodeButton = Utils.castView(view, R.id.redeem_paypal_request_confirm_code_button, "field 'requestConfirmCodeButton'", Button.class);
    viewRequestConfirmCode = view;
    // DebouncingOnClickListener ignores a second click that arrives in quick succession, so a
    // double tap does not start validation twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onRequestConfirmCodeButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.redeem_paypal_complete_button, "field 'completeRedemptionButton' and method 'onCompleteRedemptionButtonClicked'");
    target.completeRedemptionButton = Utils.castView(view, R.id.redeem_paypal_complete_button, "field 'completeRedemptionButton'", Button.class);
    viewCompleteRedemption = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCompleteRedemptionButtonClicked();
      }
    });
    target.confirmCodeEdit = Utils.findRequiredViewAsType(source, R.id.redemption_confirm_code, "field 'confirmCodeEdit'", EditText.class);
  }

  @Override
  public void unbind() {
    RedeemPayPalFragment target = this.target;
    // A second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.destinationEditText = null;
    target.amountEditText = null;
    target.progressBar = null;
    target.requestConfirmCodeButton = null;
    target.completeRedemptionButton = null;
    target.confirmCodeEdit = null;

    // Removing the listeners drops the reference to the fragment held by the anonymous listener
    // classes, so a button that outlives the binding no longer calls back into the fragment.
    viewRequestConfirmCode.setOnClickListener(null);
    viewRequestConfirmCode = null;
    viewCompleteRedemption.setOnClickListener(null);
    viewCompleteRedemption = null;
  }
}
