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
  private final Provider<SessionApi> provider;
  private final Provider<AppEnvironment> provider2;

  public AccessibilityServiceInjector(Provider<SessionApi> provider, Provider<AppEnvironment> provider2) {
    assert provider != null;
    this.provider = provider;
    assert provider2 != null;
    this.provider2 = provider2;
  }

  public static MembersInjector<AppUsageAccessibilityService> create(Provider<SessionApi> provider, Provider<AppEnvironment> provider2) {
    return new AccessibilityServiceInjector(provider, provider2);
  }

  @Override public void injectMembers(AppUsageAccessibilityService instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.sessionApi = provider.get();
    instance.appEnvironment = provider2.get();
  }
}
