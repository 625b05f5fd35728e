package com.cytaren.vx.view.util;

import com.cytaren.vx.common.util.AppEnvironment;
import com.cytaren.vx.session.SessionApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccessibilityServiceInjector implements MembersInjector<AppUsageAccessibilityService> {
  /**
   * Injects SessionApi and AppEnvironment into AppUsageAccessibilityService, one provider per
   * field, fetched on each injection.
   */
  private final Provider<SessionApi> sessionApiProvider;
  private final Provider<AppEnvironment> appEnvironmentProvider;

  public AccessibilityServiceInjector(Provider<SessionApi> sessionApiProvider, Provider<AppEnvironment> appEnvironmentProvider) {
    assert sessionApiProvider != null;
    this.sessionApiProvider = sessionApiProvider;
    assert appEnvironmentProvider != null;
    this.appEnvironmentProvider = appEnvironmentProvider;
  }

  public static MembersInjector<AppUsageAccessibilityService> create(Provider<SessionApi> sessionApiProvider, Provider<AppEnvironment> appEnvironmentProvider) {
    return new AccessibilityServiceInjector(sessionApiProvider, appEnvironmentProvider);
  }

  @Override public void injectMembers(AppUsageAccessibilityService instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.sessionApi = sessionApiProvider.get();
    instance.appEnvironment = appEnvironmentProvider.get();
  }
}
