/*
 * Binds the login layout to LoginFragment. The constructor finds each required view, assigns the
 * six view fields, and attaches an item-selected listener, two text watchers and two debounced
 * click listeners that call the fragment's handlers. Each view with a listener is kept here, and
 * each watcher is kept with its view, because removeTextChangedListener needs the exact instance
 * that was added. unbind() uses these references to detach everything and null the fragment's
 * fields. It throws if it is called twice.
 */
package com.cytaren.vx.view.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytaren.vx.view.custom.CountrySpinner;
import com.openmobileww.earnback.R;

public final class LoginFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind(), which is how a second call is detected.
   */
  private LoginFragment target;

  private View selectCountryView;

  private TextWatcher passwordTextWatcher;

  private View usernameView;

  private TextWatcher usernameTextWatcher;

  private View passwordView;

  private View loginButtonView;

  private View forgotPasswordView;

  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    View view;
    // The spinner is both a field and the source of item events, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.select_country, "field 'countrySpinner' and method 'onSelectCountry'");
    target.countrySpinner = Utils.castView(view, R.id.select_country, "field 'countrySpinner'", CountrySpinner.class);
    selectCountryView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View itemView, int position, long id) {
        // Only the position is passed on. onSelectCountry treats it as an index into the country
        // list.
        target.onSelectCountry(position);
      }
      @Override
      public void onNothingSelected(AdapterView<?> parent) {
      }
    });
    // This is a field only, with no listener, so edits to the dial code do not trigger validate().
    target.countryCodeText = Utils.findRequiredViewAsType(source, R.id.country_code, "field 'countryCodeText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.username, "field 'usernameEditText' and method 'validate'");
    target.usernameEditText = Utils.castView(view, R.id.username, "field 'usernameEditText'", EditText.class);
    usernameView = view;
    usernameTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
        // Runs on every edit, including setText calls such as the phone-number prefill in
        // onViewCreated.
        target.validate();
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) view).addTextChangedListener(usernameTextWatcher);
    // Wired the same way as the username field, with its own watcher instance kept so that it can
    // be removed.
    view = Utils.findRequiredView(source, R.id.password, "field 'passwordEditText' and method 'validate'");
    target.passwordEditText = Utils.castView(view, R.id.password, "field 'passwordEditText'", EditText.class);
    passwordView = view;
    passwordTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
        target.validate();
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) view).addTextChangedListener(passwordTextWatcher);
    view = Utils.findRequiredView(source, R.id.login_button, "field 'loginButton' and method 'onLogin'");
    target.loginButton = Utils.castView(view, R.id.login_button, "field 'loginButton'", Button.class);
    loginButtonView = view;
    // Debounced, so a double tap starts only one validation pass.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLogin();
      }
    });
    // The progress indicator is bound as a plain View. The fragment only changes its visibility.
    target.progressBar = Utils.findRequiredView(source, R.id.login_progress_bar, "field 'progressBar'");
    // This view is only a click target and is not assigned to a fragment field.
    view = Utils.findRequiredView(source, R.id.forgot_pswd_btn, "method 'onForgetPasswordButtonClick'");
    forgotPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onForgetPasswordButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    LoginFragment target = this.target;
    // A second unbind() fails here instead of reaching the listener removal below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's fields are cleared first. The listener removal below uses the copies of the
    // views held by this object.
    target.countrySpinner = null;
    target.countryCodeText = null;
    target.usernameEditText = null;
    target.passwordEditText = null;
    target.loginButton = null;
    target.progressBar = null;

    ((AdapterView<?>) selectCountryView).setOnItemSelectedListener(null);
    selectCountryView = null;
    ((TextView) usernameView).removeTextChangedListener(usernameTextWatcher);
    // The watcher is nulled only after it has been removed, because removal needs this same
    // instance.
    usernameTextWatcher = null;
    usernameView = null;
    ((TextView) passwordView).removeTextChangedListener(passwordTextWatcher);
    passwordTextWatcher = null;
    passwordView = null;
    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
    forgotPasswordView.setOnClickListener(null);
    forgotPasswordView = null;
  }
}
