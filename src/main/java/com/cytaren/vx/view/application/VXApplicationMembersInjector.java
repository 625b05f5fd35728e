package com.cytaren.vx.view.application;

import com.cytaren.vx.common.analytics.AnalyticsTracker;
import com.cytaren.vx.common.util.AppEnvironment;
import com.cytaren.vx.common.util.EventPublisher;
import com.cytaren.vx.common.util.PreferenceStore;
import com.cytaren.vx.session.SessionApi;

/**
 * Fills the package-private fields of VXApplication, so those fields must not become private. Each
 * field receives one value from its provider.
 */
public final class VXApplicationMembersInjector implements d.a_2<VXApplication> {
  private final javax.a.a_2<EventPublisher> appInitializerProvider;
  private final javax.a.a_2<SessionApi> balanceManagerProvider;
  private final javax.a.a_2<AnalyticsTracker> analyticsTrackerProvider;
  private final javax.a.a_2<PreferenceStore> userPreferencesProvider;
  private final javax.a.a_2<AppEnvironment> notifierProvider;

  public VXApplicationMembersInjector(
      javax.a.a_2<EventPublisher> appInitializerProvider,
      javax.a.a_2<SessionApi> balanceManagerProvider,
      javax.a.a_2<AnalyticsTracker> analyticsTrackerProvider,
      javax.a.a_2<PreferenceStore> userPreferencesProvider,
      javax.a.a_2<AppEnvironment> notifierProvider
  ) {
    // These asserts run only when assertions are enabled. Otherwise a null provider is stored and
    // fails later when a() is called.
    assert appInitializerProvider != null;
    this.appInitializerProvider = appInitializerProvider;
    assert balanceManagerProvider != null;
    this.balanceManagerProvider = balanceManagerProvider;
    assert analyticsTrackerProvider != null;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    assert userPreferencesProvider != null;
    this.userPreferencesProvider = userPreferencesProvider;
    assert notifierProvider != null;
    this.notifierProvider = notifierProvider;
  }

  @Override
  public void a(VXApplication instance) {
    // A null target is rejected with an explicit NullPointerException rather than failing on the
    // first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Providers are queried on every a() call. Whether a fresh object or a shared one comes back
    // depends on the provider.
    instance.appInitializer = appInitializerProvider.b();
    instance.balanceManager = balanceManagerProvider.b();
    instance.analyticsTracker = analyticsTrackerProvider.b();
    instance.userPreferences = userPreferencesProvider.b();
    instance.notifier = notifierProvider.b();
  }

  /**
   * Factory equivalent to calling the constructor with the same providers.
   */
  public static d.a_2<VXApplication> create(
      javax.a.a_2<EventPublisher> appInitializerProvider,
      javax.a.a_2<SessionApi> balanceManagerProvider,
      javax.a.a_2<AnalyticsTracker> analyticsTrackerProvider,
      javax.a.a_2<PreferenceStore> userPreferencesProvider,
      javax.a.a_2<AppEnvironment> notifierProvider
  ) {
    return new VXApplicationMembersInjector(
        appInitializerProvider,
        balanceManagerProvider,
        analyticsTrackerProvider,
        userPreferencesProvider,
        notifierProvider);
  }
}
