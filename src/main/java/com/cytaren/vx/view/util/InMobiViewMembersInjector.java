/*
 * Dagger member injector that assigns the view's analytics tracker from the supplied Provider.
 */
package com.cytaren.vx.view.util;

import com.cytaren.vx.common.analytics.AnalyticsTracker;

import dagger.MembersInjector;

public final class InMobiViewMembersInjector implements MembersInjector<InMobiView> {
  private final javax.inject.Provider<AnalyticsTracker> provider;

  public InMobiViewMembersInjector(javax.inject.Provider<AnalyticsTracker> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<InMobiView> create(javax.inject.Provider<AnalyticsTracker> provider) {
    return new InMobiViewMembersInjector(provider);
  }

  @Override public void injectMembers(InMobiView instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A null instance is rejected before the provider is asked. Every injection then calls
    // provider.get() once, and the provider's binding decides whether instances are shared.
    instance.tracker = provider.get();
  }
}
