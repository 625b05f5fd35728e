/*
 * Shows the registration form as the view of RegistrationPresenter. The presenter reads the
 * country code, phone number and password through the getters, and updates the form, the countdown
 * prompt and the resend button through the setters and show methods. The phone number from the
 * fragment arguments is put into the form in onCreateView. Typing revalidates the form, choosing a
 * country forwards the position to the presenter, and the register button validates with focus,
 * after which onValidationSucceeded submits the registration.
 */
package com.cytaren.vx.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemSelected;
import butterknife.OnTextChanged;
import butterknife.Unbinder;

import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Password;
import com.cytaren.vx.di.AppInjector;
import com.cytaren.vx.view.custom.CountrySpinner;
import com.openmobileww.earnback.R;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public final class RegistrationFragment extends ValidatingFragment implements Validator.ValidationListener, RegistrationPresenter.RegistrationView {

    @BindView(R.id.select_country)
    CountrySpinner countrySpinner;
    @BindView(R.id.country_code)
    EditText countryCodeText;
    /**
     * Only the username and password fields carry validation rules, so the country fields never
     * block submission.
     */
    @NotEmpty
    @BindView(R.id.username)
    EditText usernameEditText;
    @Password(scheme = Password.Scheme.ALPHA, messageResId = R.string.password_error)
    @BindView(R.id.password)
    EditText passwordEditText;
    @BindView(R.id.registration_prompt)
    TextView promptView;
    @BindView(R.id.request_confirmation_code_button)
    Button registerButton;

    @Inject
    RegistrationPresenter presenter;

    private Unbinder binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.registration, container, false);

        binding = ButterKnife.bind(this, view);
        AppInjector.INSTANCE.getComponent().inject(this);
        // The fragment must have arguments, since getArguments() is dereferenced directly, and a
        // missing phoneNumber key yields null. The call follows binding because setPhoneNumber
        // writes to usernameEditText.
        setPhoneNumber(getArguments().getString("phoneNumber"));

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.attach(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.detach(this);
    }

    @OnItemSelected(R.id.select_country)
    protected void onSelectCountry(int position) {
        presenter.selectCountry(position);
    }

    /**
     * Runs on each text change in either field, so the validation state follows the typing rather
     * than waiting for the button.
     */
    @OnTextChanged({R.id.username, R.id.password})
    protected void validate() {
        validateForm();
    }

    @OnClick(R.id.request_confirmation_code_button)
    public void onRegister() {
        // The click only starts validation, and presenter.submitRegistration runs when validation succeeds.
        validateFormAndFocus();
    }

    @Override
    public void onValidationSucceeded() {
        presenter.submitRegistration();
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding.unbind();
    }

    @Override
    public String getCountryCode() {
        return countryCodeText.getText().toString();
    }

    @Override
    public String getPhoneNumber() {
        return usernameEditText.getText().toString();
    }

    @Override
    public String getPassword() {
        return passwordEditText.getText().toString();
    }

    @Override
    public void setCountryCode(String countryCode) {
        countryCodeText.setText(countryCode);
    }

    @Override
    public void setCountryIsoCode(String country) {
        countrySpinner.setSelection(country);
    }

    @Override
    public void setPhoneNumber(String phoneNumber) {
        usernameEditText.setText(phoneNumber);
    }

    @Override
    public void setPassword(String password) {
        passwordEditText.setText(password);
    }

    @Override
    public void onCodeExpired() {
        // An expired code clears the countdown text written by showCountdown.
        promptView.setText("");
    }

    @Override
    public void showCountdown(int countdown) {
        // The countdown value is formatted into time_to_continue_registration with the default
        // locale, so each call replaces the previous prompt text.
        promptView.setText(String.format(Locale.getDefault(), getString(R.string.time_to_continue_registration), countdown));
    }

    @Override
    public void showResendButton() {
        // The request-confirmation-code button doubles as the resend button, and the presenter
        // shows and hides it through these two methods.
        registerButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideResendButton() {
        registerButton.setVisibility(View.GONE);
    }
}
