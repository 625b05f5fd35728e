/*
 * Produces a ReferralPresenter on each get() by resolving session, preference and publisher
 * providers and passing them, in that order, to the module.
 */
package com.cytaren.vx.di;

import com.cytaren.vx.common.util.EventPublisher;
import com.cytaren.vx.common.util.PreferenceStore;
import com.cytaren.vx.session.SessionApi;
import com.cytaren.vx.view.fragment.ReferralPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds a ReferralPresenter by calling module.provideReferralPresenter. The names of the factory and
 * of the module method do not correspond.
 */
public final class HistoryFragmentFactory implements Factory<ReferralPresenter> {
  private final AppModule module;

  private final Provider<SessionApi> sessionManager;
  private final Provider<PreferenceStore> appConfig;
  private final Provider<EventPublisher> logger;

  /**
   * The parameter order here is also the order in which provideHistoryFragment resolves the
   * providers; the asserts guard against null only when assertions are enabled.
   */
  public HistoryFragmentFactory(AppModule module, Provider<SessionApi> sessionManager, Provider<PreferenceStore> appConfig, Provider<EventPublisher> logger) {  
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
  public ReferralPresenter get() {  
    return provideHistoryFragment();
  }

  public ReferralPresenter provideHistoryFragment() {  
    // The three get() calls run left to right before the module method; a null return from the
    // module is turned into a NullPointerException carrying this message rather than being handed
    // back to the caller.
    return Preconditions.checkNotNull(
    module.provideReferralPresenter(sessionManager.get(), appConfig.get(), logger.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ReferralPresenter> create(AppModule module, Provider<SessionApi> sessionManager, Provider<PreferenceStore> appConfig, Provider<EventPublisher> logger) {  
    return new HistoryFragmentFactory(module, sessionManager, appConfig, logger);
  }
}
