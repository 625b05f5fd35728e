/*
 * Produces a GiftCardsPresenter on each get() from three providers, resolved in the order session,
 * publisher, preferences, and then validated as non-null.
 */
package com.cytaren.vx.di;

import com.cytaren.vx.common.util.EventPublisher;
import com.cytaren.vx.common.util.PreferenceStore;
import com.cytaren.vx.session.SessionApi;
import com.cytaren.vx.view.fragment.GiftCardsPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Produces a GiftCardsPresenter through module.provideGiftCardsPresenter. Here the logger comes before
 * appConfig, unlike the neighbouring factories.
 */
public final class PageDetailFragmentFactory implements Factory<GiftCardsPresenter> {
  private final AppModule module;

  private final Provider<SessionApi> sessionManager;
  private final Provider<EventPublisher> logger;
  private final Provider<PreferenceStore> appConfig;

  /**
   * The constructor, the fields and the module call all list the publisher ahead of the preference
   * store; because the two types differ, passing them to the module in the other order fails to
   * compile rather than handing over the wrong object.
   */
  public PageDetailFragmentFactory(AppModule module, Provider<SessionApi> sessionManager, Provider<EventPublisher> logger, Provider<PreferenceStore> appConfig) {  
    assert module != null;
    this.module = module;
    assert sessionManager != null;
    this.sessionManager = sessionManager;
    assert logger != null;
    this.logger = logger;
    assert appConfig != null;
    this.appConfig = appConfig;
  }

  @Override
  public GiftCardsPresenter get() {  
    return providePageDetailFragment();
  }

  public GiftCardsPresenter providePageDetailFragment() {  
    // If any provider throws, the module is not called; a null presenter becomes a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
    module.provideGiftCardsPresenter(sessionManager.get(), logger.get(), appConfig.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GiftCardsPresenter> create(AppModule module, Provider<SessionApi> sessionManager, Provider<EventPublisher> logger, Provider<PreferenceStore> appConfig) {  
    return new PageDetailFragmentFactory(module, sessionManager, logger, appConfig);
  }
}
