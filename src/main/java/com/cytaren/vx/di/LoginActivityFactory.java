/*
 * Supplies the startup presenter by passing the session repository and preference store, both read
 * from their providers, to AppModule.provideInitPresenter.
 */
package com.cytaren.vx.di;

import com.cytaren.vx.common.util.PreferenceStore;
import com.cytaren.vx.session.SessionApi;
import com.cytaren.vx.view.activity.InitPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds an InitPresenter through provideInitPresenter from a repository provider and a config
 * provider.
 */
public final class LoginActivityFactory implements Factory<InitPresenter> {
  private final AppModule module;

  private final javax.inject.Provider<SessionApi> repositoryProvider;

  private final javax.inject.Provider<PreferenceStore> configProvider;

  public LoginActivityFactory(
      AppModule module,
      javax.inject.Provider<SessionApi> repositoryProvider,
      javax.inject.Provider<PreferenceStore> configProvider) {
    assert module != null;
    this.module = module;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert configProvider != null;
    this.configProvider = configProvider;
  }

  /**
   * Each get reads both providers again and builds a new InitPresenter. The repository is read
   * first, so an exception from it stops the config provider from being called.
   */
  public InitPresenter get() {
    return Preconditions.checkNotNull(
        module.provideInitPresenter(repositoryProvider.get(), configProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InitPresenter> create(
      AppModule module,
      javax.inject.Provider<SessionApi> repositoryProvider,
      javax.inject.Provider<PreferenceStore> configProvider) {
    return new LoginActivityFactory(module, repositoryProvider, configProvider);
  }
}
