/*
 * Wires a RegistrationFragment to its inflated layout with ButterKnife helpers. The constructor
 * looks up each required view by id, assigns it to the fragment's fields, and attaches listeners
 * that forward country selection, text changes and the register click to the fragment; unbind
 * reverses this. The views that got listeners, and the two text watchers, are kept here so unbind
 * can detach the very same objects. An instance serves one bind and unbind cycle: a second unbind
 * throws.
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

public final class RegistrationFragment_ViewBinding implements Unbinder {
  private RegistrationFragment target;

  /**
   * Kept only so unbind can clear the item-selected listener.
   */
  private View countrySpinnerView;

  /**
   * The watcher itself is kept because removeTextChangedListener needs the same instance that was
   * added.
   */
  private View usernameView;
  private TextWatcher usernameWatcher;

  private View passwordView;
  private TextWatcher passwordWatcher;

  private View registerButtonView;

  public RegistrationFragment_ViewBinding(final RegistrationFragment fragment, View source) {
    this.target = fragment;

    View view;
    // The description string appears in ButterKnife's error message when the id is missing from
    // the layout, which fails the whole binding.
    view = Utils.findRequiredView(source, R.id.select_country, "field 'countrySpinner' and method 'onSelectCountry'");
    fragment.countrySpinner = Utils.castView(view, R.id.select_country, "field 'countrySpinner'", CountrySpinner.class);
    countrySpinnerView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View itemView, int position, long id) {
        // Only the position is passed on; clearing the selection reaches the fragment not at all,
        // since onNothingSelected is empty.
        fragment.onSelectCountry(position);
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {
      }
    });
    // The country code field gets no listener, so nothing about it is tracked for unbind.
    fragment.countryCodeText = Utils.findRequiredViewAsType(source, R.id.country_code, "field 'countryCodeText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.username, "field 'usernameEditText' and method 'validate'");
    fragment.usernameEditText = Utils.castView(view, R.id.username, "field 'usernameEditText'", EditText.class);
    usernameView = view;
    usernameWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
        // Every text change in the username re-runs the fragment's validate, whatever changed; the
        // before and after callbacks stay empty.
        fragment.validate();
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) view).addTextChangedListener(usernameWatcher);
    view = Utils.findRequiredView(source, R.id.password, "field 'passwordEditText' and method 'validate'");
    fragment.passwordEditText = Utils.castView(view, R.id.password, "field 'passwordEditText'", EditText.class);
    passwordView = view;
    passwordWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
        // A separate watcher instance with the same behaviour, so each one can be removed from its
        // own view.
        fragment.validate();
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) view).addTextChangedListener(passwordWatcher);
    view = Utils.findRequiredView(source, R.id.request_confirmation_code_button, "field 'registerButton' and method 'onRegister'");
    fragment.registerButton = Utils.castView(view, R.id.request_confirmation_code_button, "field 'registerButton'", Button.class);
    registerButtonView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // rapid taps lead to a single onRegister call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        fragment.onRegister();
      }
    });
    // The prompt text is bound as a field only, with no listener.
    fragment.promptView = Utils.findRequiredViewAsType(source, R.id.registration_prompt, "field 'promptView'", TextView.class);
  }

  @Override
  public void unbind() {
    RegistrationFragment target = this.target;
    // Clearing target first makes a repeated unbind throw instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment fields leaves the fragment with no references to the old views.
    target.countrySpinner = null;
    target.countryCodeText = null;
    target.usernameEditText = null;
    target.passwordEditText = null;
    target.registerButton = null;
    target.promptView = null;

    ((AdapterView<?>) countrySpinnerView).setOnItemSelectedListener(null);
    // Listeners are removed from the views themselves so the views stop calling back into the
    // fragment.
    countrySpinnerView = null;
    ((TextView) usernameView).removeTextChangedListener(usernameWatcher);
    usernameWatcher = null;
    usernameView = null;
    ((TextView) passwordView).removeTextChangedListener(passwordWatcher);
    passwordWatcher = null;
    passwordView = null;
    registerButtonView.setOnClickListener(null);
    registerButtonView = null;
  }
}
