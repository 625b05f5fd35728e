/*
 * Dagger member injector that sets the view's analytics tracker field from a Provider.
 */
package com.cytaren.vx.view.util;

import com.cytaren.vx.common.analytics.AnalyticsTracker;

import dagger.MembersInjector;

public final class FyberViewMembersInjector implements MembersInjector<FyberView> {
  private final javax.inject.Provider<AnalyticsTracker> provider;

  public FyberViewMembersInjector(javax.inject.Provider<AnalyticsTracker> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<FyberView> create(javax.inject.Provider<AnalyticsTracker> provider) {
    return new FyberViewMembersInjector(provider);
  }

  @Override public void injectMembers(FyberView instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls provider.get() on every injection, so whether views share one tracker depends on the
    // provider's binding. The constructor's assert runs only when assertions are enabled.
    instance.tracker = provider.get();
  }
}
