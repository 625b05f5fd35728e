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

import com.e.a.b.r;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Password;
import com.cytaren.vx.di.AppInjector;
import com.cytaren.vx.view.custom.CountrySpinner;
import com.openmobileww.earnback.R;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

/**
 * A registration form whose username is prefilled from the phoneNumber argument. Registration
 * proceeds only after validation succeeds.
 */
public final class RegistrationFragment extends ValidatingFragment implements Validator.ValidationListener, RegistrationPresenter.RegistrationView {

    @BindView(R.id.country_stub)
    CountrySpinner countrySpinner;
    @BindView(R.id.country_code)
    EditText countryCodeText;
    @r
    @BindView(R.id.username)
    EditText usernameEditText;
    @Password(scheme = Password.Scheme.ALPHA, messageResId = R.string.password_error)
    @BindView(R.id.password)
    EditText passwordEditText;
    @BindView(R.id.registration_prompt)
    TextView promptView;
    @BindView(R.id.registration_register)
    Button registerButton;

    @Inject
    RegistrationPresenter presenter;

    private Unbinder binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.registration, container, false);

        binding = ButterKnife.bind(this, view);
        AppInjector.INSTANCE.getComponent().inject(this);
        // The arguments must contain phoneNumber, and a missing Bundle throws here. setText also
        // fires the username text-changed validation.
        setUsername(getArguments().getString("phoneNumber"));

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
        // Unlike the other presenters here, detach takes the view.
        presenter.detach(this);
    }

    @OnItemSelected(R.id.country_stub)
    protected void onSelectCountry(int position) {
        presenter.onCountrySelected(position);
    }

    @OnTextChanged(R.id.username)
    protected void validate() {
        validateForm();
    }

    @OnClick(R.id.registration_register)
    public void onRegister() {
        // The click only starts validation, and presenter.register runs when validation succeeds.
        resetForm();
    }

    @Override
    public void onValidationSucceeded() {
        presenter.register();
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
    public String getUsername() {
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
    public void selectCountry(String country) {
        countrySpinner.setSelection(country);
    }

    @Override
    public void setUsername(String username) {
        usernameEditText.setText(username);
    }

    @Override
    public void setPassword(String password) {
        passwordEditText.setText(password);
    }

    @Override
    public void clearPrompt() {
        promptView.setText("");
    }

    @Override
    public void showCountdown(int countdown) {
        // The countdown fills the format string from R.string.time_to_continue_registration, so
        // that resource needs an integer placeholder.
        promptView.setText(String.format(Locale.getDefault(), getString(R.string.time_to_continue_registration), countdown));
    }

    @Override
    public void showRegisterButton() {
        registerButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideRegisterButton() {
        registerButton.setVisibility(View.GONE);
    }
}
