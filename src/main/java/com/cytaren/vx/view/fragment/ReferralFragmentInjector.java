/*
 * Fills a ReferralFragment's presenter and referralsTracker fields from two providers. create only
 * wraps the constructor, and each injectMembers call asks each provider once for a value.
 */
package com.cytaren.vx.view.fragment;

import com.cytaren.vx.common.analytics.AnalyticsTracker;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ReferralFragmentInjector implements MembersInjector<ReferralFragment> {
  private final Provider<ReferralPresenter> presenterProvider;

  private final Provider<AnalyticsTracker> statsProvider;

  public ReferralFragmentInjector(
      Provider<ReferralPresenter> presenterProvider, Provider<AnalyticsTracker> statsProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert statsProvider != null;
    this.statsProvider = statsProvider;
  }

  public static MembersInjector<ReferralFragment> create(
      Provider<ReferralPresenter> presenterProvider, Provider<AnalyticsTracker> statsProvider) {
    return new ReferralFragmentInjector(presenterProvider, statsProvider);
  }

  @Override
  public void injectMembers(ReferralFragment instance) {
    // A null fragment is rejected before either provider is asked, so a failed call writes no
    // field.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.referralsTracker = statsProvider.get();
  }
}
