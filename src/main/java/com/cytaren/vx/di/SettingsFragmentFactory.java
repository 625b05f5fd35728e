/*
 * Builds a PayPalRedeemPresenter on each get() by resolving the session, preference store and
 * publisher providers, in that order, and rejecting a null result from the module.
 */
package com.cytaren.vx.di;

import com.cytaren.vx.common.util.EventPublisher;
import com.cytaren.vx.common.util.PreferenceStore;
import com.cytaren.vx.session.SessionApi;
import com.cytaren.vx.view.fragment.PayPalRedeemPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Produces a PayPalRedeemPresenter through module.providePayPalRedeemPresenter, despite the class name.
 */
public final class SettingsFragmentFactory implements Factory<PayPalRedeemPresenter> {
  private final AppModule module;
  private final Provider<SessionApi> sessionManager;

  private final Provider<PreferenceStore> appConfig;
  private final Provider<EventPublisher> logger;

  /**
   * Stores four references without resolving any of them; the asserts run only with assertions
   * enabled.
   */
  public SettingsFragmentFactory(AppModule module, Provider<SessionApi> sessionManager, Provider<PreferenceStore> appConfig, Provider<EventPublisher> logger) {  
    assert module != null;
    this.module = module;
    assert sessionManager != null;
    this.sessionManager = sessionManager;
    assert appConfig != null;
    this.appConfig = appConfig;
    assert logger != null;
    this.logger = logger;
  }

  @Override
  public PayPalRedeemPresenter get() {  
    return provideSettingsFragment();
  }

  public PayPalRedeemPresenter provideSettingsFragment() {  
    // The three get() calls happen left to right before the module method runs; a null from the
    // module becomes a NullPointerException with this message instead of reaching the caller.
    return Preconditions.checkNotNull(
    module.providePayPalRedeemPresenter(sessionManager.get(), appConfig.get(), logger.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Mirrors the constructor's argument order.
   */
  public static Factory<PayPalRedeemPresenter> create(AppModule module, Provider<SessionApi> sessionManager, Provider<PreferenceStore> appConfig, Provider<EventPublisher> logger) {  
    return new SettingsFragmentFactory(module, sessionManager, appConfig, logger);
  }
}
