/*
 * Collects a country and a phone number, then asks the session API to start password recovery for
 * the combined number. onCreateView binds the views and then injects the collaborators from the
 * AppInjector component. onViewCreated prefills the number from the "phoneNumber" argument and
 * restores the stored country. Selecting a country updates the dial-code field and stores its ISO
 * code, and editing the number re-runs form validation. The button also triggers validation, and
 * the success callback sends the request.
 */
package com.cytaren.vx.view.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemSelected;
import butterknife.OnTextChanged;
import butterknife.Unbinder;

import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.cytaren.vx.common.util.Navigator;
import com.cytaren.vx.common.util.Country2;
import com.cytaren.vx.common.util.LocaleProvider;
import com.cytaren.vx.common.util.PreferenceStore;
import com.cytaren.vx.di.AppInjector;
import com.cytaren.vx.session.SessionApi;
import com.cytaren.vx.view.custom.CountrySpinner;
import com.openmobileww.earnback.R;

import java.util.List;

import javax.inject.Inject;

/**
 * Fragment used to collect phone number and recover password.
 */
public class RecoverPasswordEnterPhoneNumberFragment extends ValidatingFragment implements Validator.ValidationListener {

  private Unbinder unbinder;
  @Inject SessionApi sessionApi;
  @Inject PreferenceStore countryPreferences;
  @Inject LocaleProvider countryRepository;
  @Inject Navigator navigator;

  @BindView(R.id.select_country) CountrySpinner countrySpinner;
  @BindView(R.id.country_code) EditText countryCodeText;
  @BindView(R.id.username) @NotEmpty EditText usernameEditText;
  @BindView(R.id.password_recovery_button) Button recoverPasswordButton;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.recover_password_enter_phone_number, container, false);
    unbinder = ButterKnife.bind(this, view);
    // Injection runs after binding. The injected fields are first read in onViewCreated, which
    // runs after this method returns.
    AppInjector.INSTANCE.getComponent().inject(this);
    return view;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // setText fires the username TextWatcher, so validate() runs once here with the prefilled
    // value.
    usernameEditText.setText(getArguments().getString("phoneNumber"));
    String country = countryPreferences.getUserCountryIsoCode();
    // When no country is stored, the spinner keeps its default selection.
    if (!TextUtils.isEmpty(country)) {
      countrySpinner.setSelection(country);
    }
  }

  @OnItemSelected(R.id.select_country)
  protected void onSelectCountry(int position) {
    // The position indexes getCountries() directly, so the spinner must list countries in the same
    // order as that list. Every selection, including one made through setSelection, overwrites the
    // stored ISO code.
    Country2 country = countryRepository.getCountries().get(position);
    countryCodeText.setText(country.getDialCode());
    countryPreferences.setUserCountryIsoCode(country.getIsoCode());
  }

  @OnTextChanged(R.id.username)
  protected void validate() {
    validateForm();
  }

  @OnClick(R.id.password_recovery_button)
  public void onRecoverPassword() {
    // Tapping the button calls validateFormAndFocus(). The recovery request itself is sent only from
    // onValidationSucceeded.
    validateFormAndFocus();
  }

  @Override
  public void onValidationSucceeded() {
    // No separator is added: dial code "254" and number "700123456" give "254700123456".
    String fullUsername = countryCodeText.getText().toString() + usernameEditText.getText().toString();
    sessionApi.recoverPassword(fullUsername);
  }

  @Override
  public void onValidationFailed(List<ValidationError> errors) {
    // Do nothing
  }

  @Override
  public void onDestroyView() {
    unbinder.unbind();
    super.onDestroyView();
  }
}
