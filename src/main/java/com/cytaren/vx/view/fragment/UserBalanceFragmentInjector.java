/*
 * Fills six fields of a UserBalanceFragment from six providers: event bus, session API, package
 * lister, preferences, navigator and analytics tracker. The constructor and create only store the
 * providers. Each injectMembers call then asks every provider once and assigns the results.
 */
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

  private final Provider<SessionApi> sessionApiProvider;

  private final Provider<PackageLister> packageListerProvider;

  private final Provider<PreferenceStore> prefsProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<AnalyticsTracker> trackerProvider;

  public UserBalanceFragmentInjector(
      Provider<EventPublisher> eventBusProvider,
      Provider<SessionApi> sessionApiProvider,
      Provider<PackageLister> packageListerProvider,
      Provider<PreferenceStore> prefsProvider,
      Provider<Navigator> navigatorProvider,
      Provider<AnalyticsTracker> trackerProvider) {
    // These asserts are checked only when the JVM runs with assertions enabled; otherwise a null
    // provider is stored as given.
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert sessionApiProvider != null;
    this.sessionApiProvider = sessionApiProvider;
    assert packageListerProvider != null;
    this.packageListerProvider = packageListerProvider;
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<UserBalanceFragment> create(
      Provider<EventPublisher> eventBusProvider,
      Provider<SessionApi> sessionApiProvider,
      Provider<PackageLister> packageListerProvider,
      Provider<PreferenceStore> prefsProvider,
      Provider<Navigator> navigatorProvider,
      Provider<AnalyticsTracker> trackerProvider) {
    return new UserBalanceFragmentInjector(
        eventBusProvider, sessionApiProvider, packageListerProvider, prefsProvider, navigatorProvider, trackerProvider);
  }

  @Override
  public void injectMembers(UserBalanceFragment instance) {
    // Null is rejected before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.eventBus = eventBusProvider.get();
    // The field names differ from the provider names: the SessionApi goes into accountRepository,
    // and the Navigator and tracker go into sessionNavigator and screenTracker.
    instance.accountRepository = sessionApiProvider.get();
    instance.packageLister = packageListerProvider.get();
    instance.preferenceStore = prefsProvider.get();
    instance.sessionNavigator = navigatorProvider.get();
    instance.screenTracker = trackerProvider.get();
  }
}
