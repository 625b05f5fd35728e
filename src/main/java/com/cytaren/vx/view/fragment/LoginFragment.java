/*
 * Runs the login screen. Picking a country fills a dial-code field and saves the country's ISO
 * code as a preference, and editing the username or password re-runs form validation. The login
 * button starts validation, and on success the dial code joined with the username, the password
 * and a stored advertising id are sent to SessionApi.loginUser while the button is disabled. Only
 * the two failure events handled below restore the button. They are received only between onStart
 * and onStop.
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

import com.cytaren.vx.session.SessionApi;
import com.cytaren.vx.wrappers.ListenerRequest;
import com.cytaren.vx.wrappers.RequestPair;
import com.cytaren.vx.common.util.Country2;
import com.cytaren.vx.common.util.EventPublisher;
import com.cytaren.vx.common.util.LocaleProvider;
import com.cytaren.vx.common.util.Navigator;
import com.cytaren.vx.common.util.PreferenceStore;
import com.cytaren.vx.di.AppInjector;
import com.cytaren.vx.view.custom.CountrySpinner;
import com.openmobileww.earnback.R;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class LoginFragment extends ValidatingFragment implements com.mobsandgeeks.saripaar.Validator.ValidationListener {
  @BindView(R.id.select_country) CountrySpinner countrySpinner;
  @BindView(R.id.country_code) EditText countryCodeText;

  /**
   * Saripaar rejects an empty username. The password field below must satisfy Saripaar's ALPHA
   * password scheme, and its error text comes from password_error.
   */
  @BindView(R.id.username) @com.mobsandgeeks.saripaar.annotation.NotEmpty EditText usernameEditText;
  @com.mobsandgeeks.saripaar.annotation.Password(scheme = com.mobsandgeeks.saripaar.annotation.Password.Scheme.ALPHA, messageResId = R.string.password_error)
  @BindView(R.id.password)
  EditText passwordEditText;

  @BindView(R.id.login_button) Button loginButton;
  @BindView(R.id.login_progress_bar) View progressBar;

  /**
   * These services are injected in onCreateView, so none of them can be used before that method
   * has run.
   */
  @Inject
  LocaleProvider countryRepository;
  @Inject
  Navigator recoveryService;
  @Inject
  PreferenceStore countryPrefs;
  @Inject
  SessionApi authService;
  @Inject
  EventPublisher busRegistrar;

  private Unbinder unbinder;

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    final View view = inflater.inflate(R.layout.login, container, false);
    unbinder = ButterKnife.bind(this, view);
    // Injection happens after binding but before onViewCreated, which reads countryPrefs and the
    // spinner.
    AppInjector.INSTANCE.getComponent().inject(this);
    return view;
  }

  @Override
  public void onViewCreated(final View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Preselects the country saved by an earlier onSelectCountry call.
    countrySpinner.setSelection(countryPrefs.getUserCountryIsoCode());

    // The fragment expects an arguments Bundle. A phoneNumber that is null or empty leaves the
    // username field as it is.
    final String phoneNumber = getArguments().getString("phoneNumber");
    if (!TextUtils.isEmpty(phoneNumber)) {
      usernameEditText.setText(phoneNumber);
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    // Because the subscription lasts only from onStart to onStop, the two @Subscribe handlers run
    // only while the fragment is started.
    busRegistrar.register(this);
  }

  @Override
  public void onStop() {
    super.onStop();
    busRegistrar.unregister(this);
  }

  /**
   * Called when a country is selected in the spinner.
   *
   * @param position of the selected country
   */
  @OnItemSelected(R.id.select_country)
  protected void onSelectCountry(int position) {
    // The spinner position is assumed to match the index in getCountries().
    final Country2 country = countryRepository.getCountries().get(position);

    countryCodeText.setText(country.getDialCode());

    // Set user country preference
    countryPrefs.setUserCountryIsoCode(country.getIsoCode());
  }

  /**
   * Runs on every edit of either field, not only when the form is submitted.
   */
  @OnTextChanged({R.id.username, R.id.password})
  protected void validate() {
    validateForm();
  }

  @OnClick(R.id.login_button)
  public void onLogin() {
    // validateFormAndFocus() only starts validation. The actual login happens in onValidationSucceeded.
    validateFormAndFocus();
  }

  @OnClick(R.id.forgot_pswd_btn)
  public void onForgetPasswordButtonClick() {
    // Passes the username as typed, without the dial code, unlike onValidationSucceeded.
    recoveryService.showPasswordRecovery(usernameEditText.getText().toString());
  }

  @Override
  public void onValidationSucceeded() {
    // For example, dial code "+1" and username "5551234567" give "+15551234567". Neither part is
    // trimmed or reformatted before they are joined.
    final String username =
        countryCodeText.getText().toString() + usernameEditText.getText().toString();
    final String password = passwordEditText.getText().toString();

    // No result is returned here. This fragment reacts only to the ListenerRequest and RequestPair
    // events below, each of which undoes showProgress.
    authService.loginUser(username, password, countryPrefs.getAdvertisingId());

    // Disabling the button stops a second login request from being sent while one is pending.
    showProgress();
  }

  @Override
  public void onValidationFailed(List<com.mobsandgeeks.saripaar.ValidationError> failedViews) {
  }

  @Override
  public void onDestroyView() {
    // Removes the bound views and their listeners. The fragment's view fields are null from here
    // on.
    unbinder.unbind();
    super.onDestroyView();
  }

  // ==============================================================================================
  // EVENTS SECTION
  // ==============================================================================================

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onVxAppServerRequestFailure(ListenerRequest event) {
    // Re-enables the button so the user can try again.
    hideProgress();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onVxAppServerCommunicationError(RequestPair event) {
    hideProgress();
  }

  // ==============================================================================================
  // UI SECTION
  // ==============================================================================================

  private void showProgress() {
    progressBar.setVisibility(View.VISIBLE);
    loginButton.setEnabled(false);
  }

  private void hideProgress() {
    progressBar.setVisibility(View.GONE);
    loginButton.setEnabled(true);
  }
}
