package com.cytaren.vx.common.util;

/**
 * Opens the app's screens for session and account steps (implemented by the view layer).
 */
public interface Navigator {

  void startSession();

  void trackEvent(String tag);

  void trackEventWithValue(String tag, String value);

  void endSession();

  void trackScreen(String name);
}
