package com.cytaren.vx.common.util;

/**
 * Opens the app's screens for session and account steps (implemented by the view layer).
 */
public interface Navigator {

  void showMainView();

  void showNewPasswordEntry(String phoneNumber);

  void showConfirmationCode(String phoneNumber, String password);

  void forceRegistration();

  void showPasswordRecovery(String phoneNumber);
}
