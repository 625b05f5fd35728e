/*
 * Runs a multi-step airtime redemption screen as the passive view of AirtimeRedeemPresenter.
 * newInstance packs a phone number and three Money amounts into the arguments, which go to the
 * presenter with the view in onStart; onStop detaches it. The presenter drives the screen through
 * the view methods: it shows operators, products and the exchange rate, toggles loading and the
 * code field, and sets the current Step, which decides which of four action buttons is shown. Two
 * buttons call the presenter directly. The request-products and complete buttons run validation
 * first, and onValidationSucceeded then calls the presenter method that matches the visible
 * button.
 */
package com.cytaren.vx.view.fragment;

import static com.google.common.base.Preconditions.checkNotNull;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemSelected;
import butterknife.Unbinder;

import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.cytaren.vx.di.AppInjector;
import com.cytaren.vx.view.fragment.AirtimeRedeemPresenter.AirtimeRedeemView;
import com.cytaren.vx.view.fragment.AirtimeRedeemPresenter.AirtimeRedeemView.Step;
import com.openmobileww.earnback.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.joda.money.Money;

/**
 * Fragment used for sending airtime to mobile numbers.
 */
public final class RedeemAirtimeFragment extends ValidatingFragment implements
    Validator.ValidationListener, AirtimeRedeemView {

  /**
   * Keys for the arguments Bundle built in newInstance, which onStart passes unchanged to
   * presenter.attach().
   */
  private static final String PHONE_NUMBER = "PHONE_NUMBER";
  private static final String USER_BALANCE = "USER_BALANCE";
  private static final String USER_BALANCE_IN_USD = "USER_BALANCE_IN_USD";
  private static final String USER_AIRTIME_REDEMPTION_LIMIT = "USER_AIRTIME_REDEMPTION_LIMIT";
  private Unbinder unbinder;
  @Inject AirtimeRedeemPresenter presenter;

  public static RedeemAirtimeFragment newInstance(String phoneNumber,
                                                  Money userBalance,
                                                  Money userBalanceInUsd,
                                                  Money airtimeRedemptionLimit) {
    // Guava's checkNotNull throws NullPointerException here, before any argument is stored, so no
    // fragment is built with a missing value.
    checkNotNull(phoneNumber);
    checkNotNull(userBalance);
    checkNotNull(userBalanceInUsd);
    checkNotNull(airtimeRedemptionLimit);

    Bundle arguments = new Bundle();
    arguments.putString(PHONE_NUMBER, phoneNumber);
    // putSerializable stores the three Money amounts as Serializable values in the arguments.
    arguments.putSerializable(USER_BALANCE, userBalance);
    arguments.putSerializable(USER_BALANCE_IN_USD, userBalanceInUsd);
    arguments.putSerializable(USER_AIRTIME_REDEMPTION_LIMIT, airtimeRedemptionLimit);

    RedeemAirtimeFragment details = new RedeemAirtimeFragment();
    details.setArguments(arguments);
    return details;
  }

  @BindView(R.id.country_code) EditText countryCodeText;
  @BindView(R.id.phone_number) @NotEmpty EditText phoneNumberEditText;
  @BindView(R.id.exchange_rate_text_view) TextView exchangeRateTextView;
  @BindView(R.id.select_operator_spinner) Spinner operatorSpinner;
  @BindView(R.id.products_spinner) Spinner productsSpinner;
  @BindView(R.id.progress_bar) ProgressBar progressBar;
  @BindView(R.id.redeem_airtime_request_products_button) Button requestProductsButton;
  @BindView(R.id.redeeem_airtime_request_operator_products_button) Button requestOperatorProductsButton;
  @BindView(R.id.redeem_airtime_request_confirm_code_button) Button requestConfirmCodeButton;
  @BindView(R.id.redeem_airtime_complete_button) Button completeRedemptionButton;
  @BindView(R.id.redemption_confirm_code) @NotEmpty EditText confirmCodeEdit;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.redeem_airtime, container, false);
    unbinder = ButterKnife.bind(this, view);
    AppInjector.INSTANCE.getComponent().inject(this);
    return view;
  }

  @Override
  public void onDestroyView() {
    unbinder.unbind();
    super.onDestroyView();
  }

  @Override
  public void onStart() {
    super.onStart();
    // Attaching in onStart and detaching in onStop limits presenter callbacks to the started
    // period, when the bound views exist.
    presenter.attach(this, getArguments());
  }

  @Override
  public void onStop() {
    super.onStop();
    presenter.detach();
  }

  @Override
  public void onValidationSucceeded() {
    // setStep leaves at most one action button visible, so the visible one tells which step just
    // passed validation. REQUEST_PRODUCTS leads to loadTransferInfo(), COMPLETE_REDEMPTION leads
    // to submitCode(), and any other step does nothing.
    if (requestProductsButton.getVisibility() == View.VISIBLE) {
      presenter.loadTransferInfo();
    } else if (completeRedemptionButton.getVisibility() == View.VISIBLE) {
      presenter.submitCode();
    }
  }

  @Override
  public void onValidationFailed(List<ValidationError> errors) {
    // Do nothing.
  }

  /**
   * Both validated buttons only start validation. The real work continues in onValidationSucceeded,
   * depending on which button is visible.
   */
  @OnClick(R.id.redeem_airtime_request_products_button)
  protected void onRequestProductsButtonClicked() {
    validateFormAndFocus();
  }

  @OnClick(R.id.redeeem_airtime_request_operator_products_button)
  protected void onSelectOperatorButtonClicked() {
    // Calls the presenter directly, with no form validation first.
    presenter.requestOperatorProducts();
  }

  @OnClick(R.id.redeem_airtime_request_confirm_code_button)
  protected void onRequestConfirmCodeButtonClicked() {
    // Also calls the presenter directly and skips validation.
    presenter.requestConfirmCode();
  }

  @OnClick(R.id.redeem_airtime_complete_button)
  protected void onCompleteRedemptionButtonClicked() {
    validateFormAndFocus();
  }

  @OnItemSelected(R.id.products_spinner)
  public void onProductSelected(Spinner spinner, int position) {
    // Forwards only the position; the Spinner parameter is not used.
    presenter.validateProduct(position);
  }

  @Override public String getPhoneNumber() {
    // The two parts are joined without a separator: "91" and "9876543210" give "919876543210".
    return countryCodeText.getText().toString() + phoneNumberEditText.getText().toString();
  }


  @Override public void setLoading(boolean show) {
    // GONE rather than INVISIBLE, so the hidden bar takes no layout space.
    progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
  }

  @Override public void setProducts(Money exchangeRate, List<String> products) {
    // For example, a Money of 0.50 USD yields "100 POINTS = 0.50 USD". The amount prints with the
    // scale the Money holds.
    String exchangeRateText = "100 POINTS = " + exchangeRate.getAmount() + " " +
        exchangeRate.getCurrencyUnit();
    exchangeRateTextView.setText(exchangeRateText);
    exchangeRateTextView.setVisibility(View.VISIBLE);

    ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(),
        android.R.layout.simple_spinner_item, products);
    productsSpinner.setAdapter(adapter);
    productsSpinner.setVisibility(View.VISIBLE);

    // Once products arrive, the number can no longer be edited, the operator choice is hidden and
    // the screen moves to the confirm-code step.
    countryCodeText.setEnabled(false);
    phoneNumberEditText.setEnabled(false);
    progressBar.setVisibility(View.GONE);
    operatorSpinner.setVisibility(View.GONE);
    setStep(Step.REQUEST_CONFIRM_CODE);
  }

  @Override public void setCodeInputVisible(boolean visible) {
    // The field is cleared whether it is being shown or hidden, so an earlier code never carries
    // over.
    confirmCodeEdit.setText("");
    confirmCodeEdit.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  @Override public void showMessage(int messageId) {
    Toast.makeText(getActivity(), getString(messageId), Toast.LENGTH_LONG).show();
  }

  @Override public void showRetryTime(Date time) {
    // "h:mm a" gives a 12-hour time, such as "2:05 PM" for 14:05 in an English locale. The string
    // resource must hold one format specifier that takes this text.
    SimpleDateFormat dateFormat = new SimpleDateFormat("h:mm a", Locale.getDefault());
    String formattedTime = dateFormat.format(time);

    int textResource = R.string.redemption_is_not_available_until;
    String text = String.format(Locale.getDefault(), getString(textResource), formattedTime);
    Toast.makeText(getActivity(), text, Toast.LENGTH_LONG).show();
  }

  @Override public void setOperators(List<String> operators) {
    ArrayAdapter<String> adapter = new ArrayAdapter<>(
        getActivity(), android.R.layout.simple_spinner_item, operators);
    operatorSpinner.setAdapter(adapter);
    // Locks the number fields but leaves the step and the progress bar unchanged.
    operatorSpinner.setVisibility(View.VISIBLE);
    countryCodeText.setEnabled(false);
    phoneNumberEditText.setEnabled(false);
  }

  @Override public int getSelectedOperatorIndex() {
    // Returns AdapterView.INVALID_POSITION (-1) when nothing is selected.
    return operatorSpinner.getSelectedItemPosition();
  }

  @Override public String getConfirmCode() {
    return confirmCodeEdit.getText().toString();
  }

  @Override public int getSelectedProductIndex() {
    // Also returns AdapterView.INVALID_POSITION (-1) when no product is selected.
    return productsSpinner.getSelectedItemPosition();
  }

  @Override public void setStep(Step step) {
    // For each of the four steps, exactly one button becomes visible and the others are set to
    // GONE. Any other value hides all four.
    requestProductsButton.setVisibility(step == Step.REQUEST_PRODUCTS ?
        View.VISIBLE : View.GONE);
    requestOperatorProductsButton.setVisibility(step == Step.REQUEST_OPERATOR_PRODUCTS ?
        View.VISIBLE : View.GONE);
    requestConfirmCodeButton.setVisibility(step == Step.REQUEST_CONFIRM_CODE ?
        View.VISIBLE : View.GONE);
    completeRedemptionButton.setVisibility(step == Step.COMPLETE_REDEMPTION ?
        View.VISIBLE : View.GONE);
  }

  @Override public void setPhoneNumber(String dialCode, String phoneNumber) {
    // Sets the two parts that getPhoneNumber() later joins.
    countryCodeText.setText(dialCode);
    phoneNumberEditText.setText(phoneNumber);
  }
}
