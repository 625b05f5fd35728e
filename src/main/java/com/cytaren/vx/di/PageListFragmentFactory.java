/*
 * Produces an AirtimeRedeemPresenter on each get() from four providers, which are resolved in
 * constructor order and passed straight to the module, with the result checked for null. Nothing
 * is cached between calls, so every get() repeats all four lookups and the module call.
 */
package com.cytaren.vx.di;

import com.cytaren.vx.common.util.EventPublisher;
import com.cytaren.vx.common.util.LocaleProvider;
import com.cytaren.vx.common.util.PreferenceStore;
import com.cytaren.vx.session.SessionApi;
import com.cytaren.vx.view.fragment.AirtimeRedeemPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Produces an AirtimeRedeemPresenter through module.provideAirtimeRedeemPresenter, whatever the class name
 * suggests.
 */
public final class PageListFragmentFactory implements Factory<AirtimeRedeemPresenter> {
  private final AppModule module;
  private final Provider<SessionApi> sessionManager;
  /**
   * The preferences field holds a LocaleProvider provider and supplies the second argument to the
   * module method.
   */
  private final Provider<LocaleProvider> preferences;
  private final Provider<PreferenceStore> appConfig;
  private final Provider<EventPublisher> logger;

  /**
   * The constructor's parameter order matches the argument order passed to provideAirtimeRedeemPresenter.
   * Keep the two aligned when adding dependencies.
   */
  public PageListFragmentFactory(AppModule module, Provider<SessionApi> sessionManager, Provider<LocaleProvider> preferences, Provider<PreferenceStore> appConfig, Provider<EventPublisher> logger) {  
    // The asserts are active only when assertions are enabled; otherwise a null provider is
    // accepted and fails on the first get().
    assert module != null;
    this.module = module;
    assert sessionManager != null;
    this.sessionManager = sessionManager;
    assert preferences != null;
    this.preferences = preferences;
    assert appConfig != null;
    this.appConfig = appConfig;
    assert logger != null;
    this.logger = logger;
  }

  @Override
  public AirtimeRedeemPresenter get() {  
    return providePageListFragment();
  }

  public AirtimeRedeemPresenter providePageListFragment() {  
    // Arguments are evaluated left to right, so a throwing provider prevents the later providers
    // and the module call from running.
    return Preconditions.checkNotNull(
    module.provideAirtimeRedeemPresenter(sessionManager.get(), preferences.get(), appConfig.get(), logger.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AirtimeRedeemPresenter> create(AppModule module, Provider<SessionApi> sessionManager, Provider<LocaleProvider> preferences, Provider<PreferenceStore> appConfig, Provider<EventPublisher> logger) {  
    return new PageListFragmentFactory(module, sessionManager, preferences, appConfig, logger);
  }
}
