package com.cytaren.vx.di;

import com.cytaren.vx.common.util.PreferenceStore;
import com.cytaren.vx.session.SessionApi;
import com.cytaren.vx.view.activity.InitPresenter;

/**
 * Builds an InitPresenter through provideLoginActivity from a repository provider and a config
 * provider.
 */
public final class LoginActivityFactory implements d.a.b_2 {
  private final AppModule module;

  private final javax.a.a_2<SessionApi> repositoryProvider;

  private final javax.a.a_2<PreferenceStore> configProvider;

  public LoginActivityFactory(
      AppModule module,
      javax.a.a_2<SessionApi> repositoryProvider,
      javax.a.a_2<PreferenceStore> configProvider) {
    // Checked only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert configProvider != null;
    this.configProvider = configProvider;
  }

  @Override
  public Object b() {
    return get();
  }

  public InitPresenter get() {
    // Reading the repository provider here may create a new SessionManager and its thread pools if
    // that provider does not cache.
    return d.a.c_2.a(
        module.provideLoginActivity(repositoryProvider.b(), configProvider.b()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static d.a.b_2<InitPresenter> create(
      AppModule module,
      javax.a.a_2<SessionApi> repositoryProvider,
      javax.a.a_2<PreferenceStore> configProvider) {
    return new LoginActivityFactory(module, repositoryProvider, configProvider);
  }
}
