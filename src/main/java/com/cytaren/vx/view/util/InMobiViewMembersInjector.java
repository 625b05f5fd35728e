package com.cytaren.vx.view.util;

import com.cytaren.vx.common.analytics.AnalyticsTracker;

public final class InMobiViewMembersInjector implements d.a_2<InMobiView> {
  /**
   * Injects AnalyticsTracker into InMobiView; the provider is queried on every injection.
   */
  private final javax.a.a_2<AnalyticsTracker> provider;

  public InMobiViewMembersInjector(javax.a.a_2<AnalyticsTracker> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public static d.a_2<InMobiView> create(javax.a.a_2<AnalyticsTracker> provider) {
    return new InMobiViewMembersInjector(provider);
  }

  @Override public void a(InMobiView instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.analyticsTracker = provider.b();
  }
}
