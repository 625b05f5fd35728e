/*
 * Assembles a RegistrationPresenter by resolving seven providers and handing their instances to
 * AppModule.provideRegistrationPresenter. The factory holds only the module and the providers.
 * Each get() resolves every provider again and calls the module once, so no presenter is cached at
 * this level. The static create method builds the same object as the constructor.
 */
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

public final class DashboardFragmentFactory implements Factory<RegistrationPresenter> {
  private final AppModule module;
  private final Provider<SessionApi> sessionManager;
  private final Provider<Navigator> navigator;

  private final Provider<PreferenceStore> appConfig;
  private final Provider<PhoneNumberProvider> phoneNumbers;

  private final Provider<AnalyticsTracker> analytics;
  private final Provider<LocaleProvider> localeProvider;

  private final Provider<EventPublisher> eventBus;

  /**
   * This parameter order is passed straight through to provideRegistrationPresenter. Reordering the
   * parameters without updating the call would hand types to the wrong slots only where two types
   * coincide. Here all seven differ, so the compiler catches any mismatch.
   */
  public DashboardFragmentFactory(AppModule module, Provider<SessionApi> sessionManager, Provider<Navigator> navigator, Provider<PreferenceStore> appConfig, Provider<PhoneNumberProvider> phoneNumbers, Provider<AnalyticsTracker> analytics, Provider<LocaleProvider> localeProvider, Provider<EventPublisher> eventBus) {  
    // Each assert is checked only with assertions enabled; without them a null provider is stored
    // and fails later with a NullPointerException when get() dereferences it.
    assert module != null;
    this.module = module;
    assert sessionManager != null;
    this.sessionManager = sessionManager;
    assert navigator != null;
    this.navigator = navigator;
    assert appConfig != null;
    this.appConfig = appConfig;
    assert phoneNumbers != null;
    this.phoneNumbers = phoneNumbers;
    assert analytics != null;
    this.analytics = analytics;
    assert localeProvider != null;
    this.localeProvider = localeProvider;
    assert eventBus != null;
    this.eventBus = eventBus;
  }

  @Override
  public RegistrationPresenter get() {  
    return provideDashboardFragment();
  }

  public RegistrationPresenter provideDashboardFragment() {  
    // Java evaluates the seven arguments left to right, so sessionManager.get() runs first and
    // eventBus.get() last, all before the module is called; a provider that throws stops the chain
    // and the module is never invoked. A null presenter from the module becomes a
    // NullPointerException with the given message.
    return Preconditions.checkNotNull(
    module.provideRegistrationPresenter(sessionManager.get(), navigator.get(), appConfig.get(), phoneNumbers.get(), analytics.get(), localeProvider.get(), eventBus.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Takes the same arguments in the same order as the constructor and only forwards them.
   */
  public static Factory<RegistrationPresenter> create(AppModule module, Provider<SessionApi> sessionManager, Provider<Navigator> navigator, Provider<PreferenceStore> appConfig, Provider<PhoneNumberProvider> phoneNumbers, Provider<AnalyticsTracker> analytics, Provider<LocaleProvider> localeProvider, Provider<EventPublisher> eventBus) {  
    return new DashboardFragmentFactory(module, sessionManager, navigator, appConfig, phoneNumbers, analytics, localeProvider, eventBus);
  }
}
