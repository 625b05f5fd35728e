package com.cytaren.vx.common.util;

/**
 * Records analytics sessions, events and screens.
 */
public interface AnalyticsTracker {

  void startSession();

  void trackEvent(String tag);

  void trackEventWithValue(String tag, String value);

  void endSession();

  void trackScreen(String name);
}
