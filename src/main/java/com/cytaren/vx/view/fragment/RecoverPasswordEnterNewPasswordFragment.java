/*
 * Handles the last step of password recovery. The user enters a recovery code and a new password
 * twice. Each edit re-runs form validation, and the button starts validation. When Saripaar
 * reports success, onValidationSucceeded sends the username from the fragment arguments, the code
 * and the new password to SessionApi.setPassword, and this fragment does not react to the outcome.
 */
package com.cytaren.vx.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;
import butterknife.Unbinder;

import com.cytaren.vx.session.SessionApi;
import com.cytaren.vx.common.util.Navigator;
import com.cytaren.vx.di.AppInjector;
import com.openmobileww.earnback.R;

import java.util.List;

import javax.inject.Inject;

public final class RecoverPasswordEnterNewPasswordFragment
    extends ValidatingFragment implements com.mobsandgeeks.saripaar.Validator.ValidationListener {

  @BindView(R.id.recovery_code)
  @com.mobsandgeeks.saripaar.annotation.NotEmpty EditText recoveryCodeEditText;
  @BindView(R.id.new_password)
  @com.mobsandgeeks.saripaar.annotation.Password(scheme = com.mobsandgeeks.saripaar.annotation.Password.Scheme.ALPHA)
  EditText newPasswordEditText;
  @BindView(R.id.confirm_new_password)
  @com.mobsandgeeks.saripaar.annotation.ConfirmPassword EditText confirmNewPasswordEditText;
  @BindView(R.id.password_recovery_button) Button recoverPasswordButton;

  @Inject
  Navigator recoveryService;
  @Inject
  SessionApi accountService;

  private Unbinder unbinder;

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    final View view = inflater.inflate(R.layout.recover_password, container, false);
    unbinder = ButterKnife.bind(this, view);
    // Injection follows binding, so the services are ready before any click or validation callback
    // can run.
    AppInjector.INSTANCE.getComponent().inject(this);
    return view;
  }

  @Override
  public void onViewCreated(final View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
  }

  @OnTextChanged({R.id.recovery_code, R.id.new_password, R.id.confirm_new_password})
  protected void validate() {
    validateForm();
  }

  @OnClick(R.id.password_recovery_button)
  public void onRecoverPassword() {
    validateFormAndFocus();
  }

  @Override
  public void onValidationSucceeded() {
    final String recoveryCode = String.valueOf(recoveryCodeEditText.getText());
    final String newPassword = String.valueOf(newPasswordEditText.getText());
    // The caller that creates this fragment must set the username argument. Only the code and the
    // password come from the form.
    accountService.setPassword(getArguments().getString("username"), recoveryCode, newPassword);
  }

  @Override
  public void onValidationFailed(List<com.mobsandgeeks.saripaar.ValidationError> failedViews) {
  }

  @Override
  public void onDestroyView() {
    unbinder.unbind();
    super.onDestroyView();
  }

}
