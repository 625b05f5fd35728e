/*
 * Binds the airtime redemption fragment's eleven views and routes its event handlers, following
 * ButterKnife's Unbinder contract. Views without handlers are found and cast in one step. The
 * products spinner and the four buttons are looked up, stored both in the fragment and in this
 * binding, and given listeners that call the matching fragment method. Button clicks pass through
 * debouncing listeners. unbind() nulls every fragment field, removes the five listeners from the
 * views kept here, and throws if called after the bindings were cleared.
 */
package com.cytaren.vx.view.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.openmobileww.earnback.R;

public final class RedeemAirtimeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); null marks bindings that were already cleared.
   */
  private RedeemAirtimeFragment target;

  /**
   * Only views that got a listener are kept, because unbind() must reach them to detach it.
   */
  private View productsSpinnerView;

  private View requestProductsButtonView;

  private View requestOperatorProductsButtonView;

  private View requestConfirmCodeButtonView;

  private View completeRedemptionButtonView;

  public RedeemAirtimeFragment_ViewBinding(final RedeemAirtimeFragment target, View source) {
    this.target = target;

    View view;
    target.countryCodeText = Utils.findRequiredViewAsType(source, R.id.country_code, "field 'countryCodeText'", EditText.class);
    target.phoneNumberEditText = Utils.findRequiredViewAsType(source, R.id.phone_number, "field 'phoneNumberEditText'", EditText.class);
    target.exchangeRateTextView = Utils.findRequiredViewAsType(source, R.id.exchange_rate_text_view, "field 'exchangeRateTextView'", TextView.class);
    // The operator spinner gets no selection listener; the fragment reads its choice on demand
    // through getSelectedOperatorIndex().
    target.operatorSpinner = Utils.findRequiredViewAsType(source, R.id.select_operator_spinner, "field 'operatorSpinner'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.products_spinner, "field 'productsSpinner' and method 'onProductSelected'");
    target.productsSpinner = Utils.castView(view, R.id.products_spinner, "field 'productsSpinner'", Spinner.class);
    productsSpinnerView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View itemView, int position, long id) {
        // castParam casts the AdapterView to Spinner for onProductSelected's first parameter. If
        // the cast fails, it reports the mismatch by method name and parameter index.
        target.onProductSelected((Spinner) Utils.castParam(parent, "onItemSelected", 0, "onProductSelected", 0), position);
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.redeem_airtime_request_products_button, "field 'requestProductsButton' and method 'onRequestProductsButtonClicked'");
    target.requestProductsButton = Utils.castView(view, R.id.redeem_airtime_request_products_button, "field 'requestProductsButton'", Button.class);
    requestProductsButtonView = view;
    // Debounced: further clicks are ignored until the first one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onRequestProductsButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.redeeem_airtime_request_operator_products_button, "field 'requestOperatorProductsButton' and method 'onSelectOperatorButtonClicked'");
    target.requestOperatorProductsButton = Utils.castView(view, R.id.redeeem_airtime_request_operator_products_button, "field 'requestOperatorProductsButton'", Button.class);
    requestOperatorProductsButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSelectOperatorButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.redeem_airtime_request_confirm_code_button, "field 'requestConfirmCodeButton' and method 'onRequestConfirmCodeButtonClicked'");
    target.requestConfirmCodeButton = Utils.castView(view, R.id.redeem_airtime_request_confirm_code_button, "field 'requestConfirmCodeButton'", Button.class);
    requestConfirmCodeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onRequestConfirmCodeButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.redeem_airtime_complete_button, "field 'completeRedemptionButton' and method 'onCompleteRedemptionButtonClicked'");
    target.completeRedemptionButton = Utils.castView(view, R.id.redeem_airtime_complete_button, "field 'completeRedemptionButton'", Button.class);
    completeRedemptionButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCompleteRedemptionButtonClicked();
      }
    });
    // Bound last and with no listener. The code is read on demand through getConfirmCode().
    target.confirmCodeEdit = Utils.findRequiredViewAsType(source, R.id.redemption_confirm_code, "field 'confirmCodeEdit'", EditText.class);
  }

  @Override
  public void unbind() {
    RedeemAirtimeFragment target = this.target;
    // The first unbind() nulled target, so a second call stops here with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.countryCodeText = null;
    target.phoneNumberEditText = null;
    target.exchangeRateTextView = null;
    target.operatorSpinner = null;
    target.productsSpinner = null;
    target.progressBar = null;
    target.requestProductsButton = null;
    target.requestOperatorProductsButton = null;
    target.requestConfirmCodeButton = null;
    target.completeRedemptionButton = null;
    target.confirmCodeEdit = null;

    ((AdapterView<?>) productsSpinnerView).setOnItemSelectedListener(null);
    productsSpinnerView = null;

    // Each button's click listener is cleared before this binding drops its reference to the view.
    requestProductsButtonView.setOnClickListener(null);
    requestProductsButtonView = null;

    requestOperatorProductsButtonView.setOnClickListener(null);
    requestOperatorProductsButtonView = null;

    requestConfirmCodeButtonView.setOnClickListener(null);
    requestConfirmCodeButtonView = null;

    completeRedemptionButtonView.setOnClickListener(null);
    completeRedemptionButtonView = null;
  }
}
