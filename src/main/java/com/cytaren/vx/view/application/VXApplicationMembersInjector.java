/*
 * Copies five collaborators from their providers into the package-private fields of VXApplication,
 * which is why it sits in the same package. A component builds it through create with one provider
 * per field. Each injectMembers call on an application instance reads every provider once and
 * assigns the results. Nothing is cached here, so a second call replaces all five fields with
 * whatever the providers return at that time.
 */
package com.cytaren.vx.view.application;

import com.cytaren.vx.common.analytics.AnalyticsTracker;
import com.cytaren.vx.common.util.AppEnvironment;
import com.cytaren.vx.common.util.EventPublisher;
import com.cytaren.vx.common.util.PreferenceStore;
import com.cytaren.vx.session.SessionApi;

import dagger.MembersInjector;

public final class VXApplicationMembersInjector implements MembersInjector<VXApplication> {
  private final javax.inject.Provider<EventPublisher> eventBusProvider;
  private final javax.inject.Provider<SessionApi> sessionApiProvider;
  private final javax.inject.Provider<AnalyticsTracker> analyticsTrackerProvider;
  private final javax.inject.Provider<PreferenceStore> userPreferencesProvider;
  private final javax.inject.Provider<AppEnvironment> notifierProvider;

  public VXApplicationMembersInjector(
      javax.inject.Provider<EventPublisher> eventBusProvider,
      javax.inject.Provider<SessionApi> sessionApiProvider,
      javax.inject.Provider<AnalyticsTracker> analyticsTrackerProvider,
      javax.inject.Provider<PreferenceStore> userPreferencesProvider,
      javax.inject.Provider<AppEnvironment> notifierProvider
  ) {
    // These asserts run only when assertions are enabled. Otherwise a null provider is stored and
    // fails later when injectMembers is called.
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert sessionApiProvider != null;
    this.sessionApiProvider = sessionApiProvider;
    assert analyticsTrackerProvider != null;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    assert userPreferencesProvider != null;
    this.userPreferencesProvider = userPreferencesProvider;
    assert notifierProvider != null;
    this.notifierProvider = notifierProvider;
  }

  @Override
  public void injectMembers(VXApplication instance) {
    // A null target fails at once with a NullPointerException, before any provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Providers are queried on every injectMembers call. Whether a fresh object or a shared one comes back
    // depends on the provider.
    instance.eventBus = eventBusProvider.get();
    instance.sessionApi = sessionApiProvider.get();
    instance.analyticsTracker = analyticsTrackerProvider.get();
    instance.userPreferences = userPreferencesProvider.get();
    // Fields are assigned in this order; a provider that throws leaves the earlier fields set and
    // the later ones untouched.
    instance.notifier = notifierProvider.get();
  }

  /**
   * Static factory taking the providers in the same order as the constructor; each call returns a
   * new injector.
   */
  public static MembersInjector<VXApplication> create(
      javax.inject.Provider<EventPublisher> eventBusProvider,
      javax.inject.Provider<SessionApi> sessionApiProvider,
      javax.inject.Provider<AnalyticsTracker> analyticsTrackerProvider,
      javax.inject.Provider<PreferenceStore> userPreferencesProvider,
      javax.inject.Provider<AppEnvironment> notifierProvider
  ) {
    return new VXApplicationMembersInjector(
        eventBusProvider,
        sessionApiProvider,
        analyticsTrackerProvider,
        userPreferencesProvider,
        notifierProvider);
  }
}
