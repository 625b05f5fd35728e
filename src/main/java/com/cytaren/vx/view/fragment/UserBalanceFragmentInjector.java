package com.cytaren.vx.view.fragment;

import com.cytaren.vx.common.analytics.AnalyticsTracker;
import com.cytaren.vx.common.core.device.PackageLister;
import com.cytaren.vx.common.util.EventPublisher;
import com.cytaren.vx.common.util.PreferenceStore;
import com.cytaren.vx.common.util.Navigator;
import com.cytaren.vx.session.SessionApi;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class UserBalanceFragmentInjector
    implements MembersInjector<UserBalanceFragment> {
  private final Provider<EventPublisher> eventBusProvider;

  private final Provider<SessionApi> settingsProvider;

  private final Provider<PackageLister> statsProvider;

  private final Provider<PreferenceStore> prefsProvider;

  private final Provider<Navigator> networkProvider;

  private final Provider<AnalyticsTracker> trackerProvider;

  public UserBalanceFragmentInjector(
      Provider<EventPublisher> eventBusProvider,
      Provider<SessionApi> settingsProvider,
      Provider<PackageLister> statsProvider,
      Provider<PreferenceStore> prefsProvider,
      Provider<Navigator> networkProvider,
      Provider<AnalyticsTracker> trackerProvider) {
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert statsProvider != null;
    this.statsProvider = statsProvider;
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;
    assert networkProvider != null;
    this.networkProvider = networkProvider;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<UserBalanceFragment> create(
      Provider<EventPublisher> eventBusProvider,
      Provider<SessionApi> settingsProvider,
      Provider<PackageLister> statsProvider,
      Provider<PreferenceStore> prefsProvider,
      Provider<Navigator> networkProvider,
      Provider<AnalyticsTracker> trackerProvider) {
    return new UserBalanceFragmentInjector(
        eventBusProvider, settingsProvider, statsProvider, prefsProvider, networkProvider, trackerProvider);
  }

  @Override
  public void injectMembers(UserBalanceFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.eventBus = eventBusProvider.get();
    instance.accountRepository = settingsProvider.get();
    instance.localCache = statsProvider.get();
    instance.preferenceStore = prefsProvider.get();
    instance.sessionStore = networkProvider.get();
    instance.screenTracker = trackerProvider.get();
  }
}
