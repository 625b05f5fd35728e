/*
 * Binds the enter-phone-number fragment to its views, following ButterKnife's Unbinder contract.
 * The constructor finds each required view by id, stores it in the fragment and attaches
 * listeners. Country spinner selections go to onSelectCountry(position), username edits go to
 * validate(), and button clicks go to onRecoverPassword() through a debouncing listener.
 * countryCodeText is only bound, with no listener, so unbind() only has to null it. The view and
 * watcher references held here let unbind() detach exactly those listeners, and a second unbind()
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

public class RecoverPasswordEnterPhoneNumberFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind() nulls it and treats null as a sign the bindings were already
   * cleared.
   */
  private RecoverPasswordEnterPhoneNumberFragment target;

  private View countrySpinnerView;

  private View recoverPasswordButtonView;

  private View usernameView;

  private TextWatcher usernameTextWatcher;

  public RecoverPasswordEnterPhoneNumberFragment_ViewBinding(final RecoverPasswordEnterPhoneNumberFragment target,
                                                             View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.select_country, "field 'countrySpinner' and method 'onSelectCountry'");
    target.countrySpinner = Utils.castView(view, R.id.select_country, "field 'countrySpinner'", CountrySpinner.class);
    countrySpinnerView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View itemView, int position, long id) {
        // Only the position is forwarded, and the fragment maps it into its country list. Clearing
        // the selection (onNothingSelected) is ignored.
        target.onSelectCountry(position);
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {
      }
    });
    // findRequiredViewAsType finds and casts in one step. It is used here because this field gets
    // no listener, so its view need not be kept.
    target.countryCodeText = Utils.findRequiredViewAsType(source, R.id.country_code, "field 'countryCodeText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.username, "field 'usernameEditText' and method 'validate'");
    target.usernameEditText = Utils.castView(view, R.id.username, "field 'usernameEditText'", EditText.class);
    usernameView = view;
    // Kept as a field so unbind() can remove the same watcher instance it added.
    usernameTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.validate();
      }


      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }

    };
    ((TextView) view).addTextChangedListener(usernameTextWatcher);
    view = Utils.findRequiredView(source, R.id.password_recovery_button, "field 'recoverPasswordButton' and method 'onRecoverPassword'");
    target.recoverPasswordButton = Utils.castView(view, R.id.password_recovery_button, "field 'recoverPasswordButton'", Button.class);
    recoverPasswordButtonView = view;
    // Repeated taps arriving before the first click is handled are dropped by the debouncing
    // listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onRecoverPassword();
      }
    });
  }

  @Override
  public void unbind() {
    RecoverPasswordEnterPhoneNumberFragment target = this.target;
    // Because the first unbind() nulled target, a repeated call fails here rather than acting on
    // fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.countrySpinner = null;
    target.countryCodeText = null;
    target.usernameEditText = null;
    target.recoverPasswordButton = null;

    ((AdapterView<?>) countrySpinnerView).setOnItemSelectedListener(null);
    countrySpinnerView = null;

    ((TextView) usernameView).removeTextChangedListener(usernameTextWatcher);
    usernameTextWatcher = null;
    usernameView = null;

    recoverPasswordButtonView.setOnClickListener(null);
    recoverPasswordButtonView = null;
  }
}
