/*
 * Binds the four views of the enter-new-password screen into the fragment's fields and routes
 * their events to it, following ButterKnife's Unbinder contract. The constructor finds each view
 * by id, casts it and stores it in the fragment. The three text fields then call the fragment's
 * validate() on every text change, and the button calls onRecoverPassword() through a debouncing
 * click listener. The binding keeps its own references to each view and watcher so that unbind()
 * can detach exactly the listeners it added before dropping every reference. unbind() works once;
 * a second call throws.
 */
package com.cytaren.vx.view.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.openmobileww.earnback.R;

public final class RecoverPasswordEnterNewPasswordFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind() sets it to null and treats null as the sign that the
   * bindings were already cleared.
   */
  private RecoverPasswordEnterNewPasswordFragment target;

  private View recoveryCodeView;

  /**
   * Kept as a field so unbind() can remove this exact watcher instance, since
   * removeTextChangedListener matches by reference.
   */
  private TextWatcher recoveryCodeTextWatcher;

  private View newPasswordView;

  private TextWatcher newPasswordTextWatcher;

  private View confirmNewPasswordView;

  private TextWatcher confirmNewPasswordTextWatcher;

  private View recoverPasswordButtonView;

  public RecoverPasswordEnterNewPasswordFragment_ViewBinding(
      final RecoverPasswordEnterNewPasswordFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description, naming the field and method, when the id is
    // absent from the layout, so the inflated layout must contain recovery_code.
    view = Utils.findRequiredView(source, R.id.recovery_code, "field 'recoveryCodeEditText' and method 'validate'");
    target.recoveryCodeEditText = Utils.castView(view, R.id.recovery_code, "field 'recoveryCodeEditText'", EditText.class);
    recoveryCodeView = view;
    recoveryCodeTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only onTextChanged does any work. It runs on every edit of the field, including
        // programmatic setText calls.
        target.validate();
      }


      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }

    };
    ((TextView) view).addTextChangedListener(recoveryCodeTextWatcher);
    view = Utils.findRequiredView(source, R.id.new_password, "field 'newPasswordEditText' and method 'validate'");
    target.newPasswordEditText = Utils.castView(view, R.id.new_password, "field 'newPasswordEditText'", EditText.class);
    newPasswordView = view;
    newPasswordTextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(newPasswordTextWatcher);
    view = Utils.findRequiredView(source, R.id.confirm_new_password, "field 'confirmNewPasswordEditText' and method 'validate'");
    target.confirmNewPasswordEditText = Utils.castView(view, R.id.confirm_new_password, "field 'confirmNewPasswordEditText'", EditText.class);
    confirmNewPasswordView = view;
    confirmNewPasswordTextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(confirmNewPasswordTextWatcher);
    view = Utils.findRequiredView(source, R.id.password_recovery_button, "field 'recoverPasswordButton' and method 'onRecoverPassword'");
    target.recoverPasswordButton = Utils.castView(view, R.id.password_recovery_button, "field 'recoverPasswordButton'", Button.class);
    recoverPasswordButtonView = view;
    // The debouncing listener ignores further clicks until the first one has been handled, so a
    // quick double tap reaches onRecoverPassword() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onRecoverPassword();
      }
    });
  }

  @Override
  public void unbind() {
    RecoverPasswordEnterNewPasswordFragment target = this.target;
    // Copying target to a local and nulling the field first makes a repeated unbind() fail here,
    // instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recoveryCodeEditText = null;
    target.newPasswordEditText = null;
    target.confirmNewPasswordEditText = null;
    target.recoverPasswordButton = null;

    ((TextView) recoveryCodeView).removeTextChangedListener(recoveryCodeTextWatcher);
    recoveryCodeTextWatcher = null;
    recoveryCodeView = null;

    ((TextView) newPasswordView).removeTextChangedListener(newPasswordTextWatcher);
    newPasswordTextWatcher = null;
    newPasswordView = null;

    ((TextView) confirmNewPasswordView).removeTextChangedListener(confirmNewPasswordTextWatcher);
    confirmNewPasswordTextWatcher = null;
    confirmNewPasswordView = null;

    // Clearing the click listener stops later taps from reaching onRecoverPassword() after
    // unbinding.
    recoverPasswordButtonView.setOnClickListener(null);
    recoverPasswordButtonView = null;
  }
}
