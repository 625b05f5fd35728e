package com.cytaren.vx.view.util;

import com.cytaren.vx.common.analytics.AnalyticsTracker;

public final class FyberViewMembersInjector implements d.a_2<FyberView> {
  /**
   * Injects AnalyticsTracker into FyberView from the provider held here.
   */
  private final javax.a.a_2<AnalyticsTracker> provider;

  public FyberViewMembersInjector(javax.a.a_2<AnalyticsTracker> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public static d.a_2<FyberView> create(javax.a.a_2<AnalyticsTracker> provider) {
    return new FyberViewMembersInjector(provider);
  }

  /**
   * Fetches a fresh value from the provider on every call and rejects a null target.
   */
  @Override public void a(FyberView instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.analyticsTracker = provider.b();
  }
}
