/*
 * Shows the PayPal redemption form and acts as the view for PayPalRedeemPresenter. The presenter
 * reads the entered phone number, amount and confirmation code through the getters, and drives the
 * screen through setStep, setLoading, setCodeInputVisible and the message methods. newInstance
 * packs a phone number and three Money amounts into the arguments, which onStart hands to the
 * presenter on attach; onStop detaches it. Both buttons only start form validation, and
 * onValidationSucceeded chooses the presenter call from whichever button setStep has left visible.
 */
package com.cytaren.vx.view.fragment;

import static com.google.common.base.Preconditions.checkNotNull;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.cytaren.vx.di.AppInjector;
import com.openmobileww.earnback.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.joda.money.Money;

public final class RedeemPayPalFragment extends ValidatingFragment implements Validator.ValidationListener, PayPalRedeemPresenter.PayPalRedeemView {
    @NotEmpty
    @BindView(R.id.destination)
    EditText destinationEditText;
    @NotEmpty
    @BindView(R.id.amount)
    EditText amountEditText;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.redeem_paypal_request_confirm_code_button)
    Button requestConfirmCodeButton;
    @BindView(R.id.redeem_paypal_complete_button)
    Button completeRedemptionButton;
    @NotEmpty
    @BindView(R.id.redemption_confirm_code)
    EditText confirmCodeEdit;

    @Inject
    PayPalRedeemPresenter presenter;

    private Unbinder binding;

    /**
     * All four values are required, and checkNotNull throws NullPointerException before any Bundle
     * is built. The Bundle built here is what onStart later passes to presenter.attach.
     */
    public static RedeemPayPalFragment newInstance(String phoneNumber, Money userBalance, Money userBalanceInUsd, Money redemptionLimit) {
        checkNotNull(phoneNumber);
        checkNotNull(userBalance);
        checkNotNull(userBalanceInUsd);
        checkNotNull(redemptionLimit);

        Bundle arguments = new Bundle();
        arguments.putString("PHONE_NUMBER", phoneNumber);
        arguments.putSerializable("USER_BALANCE", userBalance);
        arguments.putSerializable("USER_BALANCE_IN_USD", userBalanceInUsd);
        arguments.putSerializable("USER_PAYPAL_REDEMPTION_LIMIT", redemptionLimit);

        RedeemPayPalFragment fragment = new RedeemPayPalFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.redeem_paypal, container, false);

        binding = ButterKnife.bind(this, view);
        // Binding and injection both happen here, before onStart first uses presenter.
        AppInjector.INSTANCE.getComponent().inject(this);

        return view;
    }

    @Override
    public void onDestroyView() {
        binding.unbind();
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Attaching in onStart and detaching in onStop limits presenter callbacks to the started
        // period, while the bound views still exist.
        presenter.attach(this, getArguments());
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.detach();
    }

    @Override
    public void onValidationSucceeded() {
        // After setStep, at most one of the two buttons is visible, so the visible button tells
        // which step the form is on; if neither is visible, nothing is sent.
        if (requestConfirmCodeButton.getVisibility() == View.VISIBLE) {
            presenter.requestConfirmCode();
        } else if (completeRedemptionButton.getVisibility() == View.VISIBLE) {
            presenter.submitCode();
        }
    }

    /**
     * A failed validation sends nothing to the presenter.
     */
    @Override
    public void onValidationFailed(List<ValidationError> errors) {
    }

    @OnClick(R.id.redeem_paypal_request_confirm_code_button)
    protected void onRequestConfirmCodeButtonClicked() {
        validateFormAndFocus();
    }

    @OnClick(R.id.redeem_paypal_complete_button)
    protected void onCompleteRedemptionButtonClicked() {
        validateFormAndFocus();
    }

    @Override
    public String getPhoneNumber() {
        return destinationEditText.getText().toString();
    }

    @Override
    public String getAmount() {
        return amountEditText.getText().toString();
    }

    @Override
    public void setLoading(boolean loading) {
        progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setCodeInputVisible(boolean visible) {
        // The code field is cleared every time its visibility changes, so an earlier code is not
        // left in place when the field is shown again.
        confirmCodeEdit.setText("");
        confirmCodeEdit.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showMessage(int messageId) {
        Toast.makeText(getActivity(), getString(messageId), Toast.LENGTH_LONG).show();
    }

    @Override
    public void showRetryTime(Date nextRedemptionTime) {
        // The retry time is shown as hour and minute with AM/PM in the default locale, for example
        // 3:05 PM, and is inserted into the redemption_is_not_available_until string.
        String retryTime = new SimpleDateFormat("h:mm a", Locale.getDefault())
                .format(nextRedemptionTime);

        String message = String.format(Locale.getDefault(),
                getString(R.string.redemption_is_not_available_until),
                retryTime);

        Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
    }

    @Override
    public String getConfirmCode() {
        return confirmCodeEdit.getText().toString();
    }

    @Override
    public void setStep(Step step) {
        // Each button is visible only for its own step, and any other step value hides both.
        requestConfirmCodeButton.setVisibility(step == Step.REQUEST_CONFIRM_CODE ? View.VISIBLE : View.GONE);
        completeRedemptionButton.setVisibility(step == Step.COMPLETE_REDEMPTION ? View.VISIBLE : View.GONE);
    }
}
