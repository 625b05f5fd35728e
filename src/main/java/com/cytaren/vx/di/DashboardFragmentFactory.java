package com.cytaren.vx.di;

import com.cytaren.vx.common.analytics.AnalyticsTracker;
import com.cytaren.vx.common.core.device.PhoneNumberProvider;
import com.cytaren.vx.common.util.EventPublisher;
import com.cytaren.vx.common.util.LocaleProvider;
import com.cytaren.vx.common.util.Navigator;
import com.cytaren.vx.common.util.PreferenceStore;
import com.cytaren.vx.session.SessionApi;
import com.cytaren.vx.view.fragment.RegistrationPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * The field names do not match their types. fileStore holds a Navigator, cacheStore a
 * PhoneNumberProvider, and preferences a LocaleProvider.
 */
public final class DashboardFragmentFactory implements Factory<RegistrationPresenter> {
  private final AppModule module;
  private final Provider<SessionApi> sessionManager;
  private final Provider<Navigator> fileStore;

  private final Provider<PreferenceStore> appConfig;
  private final Provider<PhoneNumberProvider> cacheStore;

  private final Provider<AnalyticsTracker> errorReporter;
  private final Provider<LocaleProvider> preferences;

  private final Provider<EventPublisher> logger;

  /**
   * This parameter order is passed straight through to provideRegistrationPresenter. Reordering the
   * parameters without updating the call would hand types to the wrong slots only where two types
   * coincide. Here all seven differ, so the compiler catches any mismatch.
   */
  public DashboardFragmentFactory(AppModule module, Provider<SessionApi> sessionManager, Provider<Navigator> fileStore, Provider<PreferenceStore> appConfig, Provider<PhoneNumberProvider> cacheStore, Provider<AnalyticsTracker> errorReporter, Provider<LocaleProvider> preferences, Provider<EventPublisher> logger) {  
    assert module != null;
    this.module = module;
    assert sessionManager != null;
    this.sessionManager = sessionManager;
    assert fileStore != null;
    this.fileStore = fileStore;
    assert appConfig != null;
    this.appConfig = appConfig;
    assert cacheStore != null;
    this.cacheStore = cacheStore;
    assert errorReporter != null;
    this.errorReporter = errorReporter;
    assert preferences != null;
    this.preferences = preferences;
    assert logger != null;
    this.logger = logger;
  }

  @Override
  public RegistrationPresenter get() {  
    return provideDashboardFragment();
  }

  public RegistrationPresenter provideDashboardFragment() {  
    // All seven providers are resolved left to right on every get(). An exception from any of them
    // stops construction before the module is called.
    return Preconditions.checkNotNull(
    module.provideRegistrationPresenter(sessionManager.get(), fileStore.get(), appConfig.get(), cacheStore.get(), errorReporter.get(), preferences.get(), logger.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RegistrationPresenter> create(AppModule module, Provider<SessionApi> sessionManager, Provider<Navigator> fileStore, Provider<PreferenceStore> appConfig, Provider<PhoneNumberProvider> cacheStore, Provider<AnalyticsTracker> errorReporter, Provider<LocaleProvider> preferences, Provider<EventPublisher> logger) {  
    return new DashboardFragmentFactory(module, sessionManager, fileStore, appConfig, cacheStore, errorReporter, preferences, logger);
  }
}
