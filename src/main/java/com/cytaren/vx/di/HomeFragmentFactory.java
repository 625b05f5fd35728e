package com.cytaren.vx.di;

import com.cytaren.vx.common.platform.analytics.AnalyticsTracker;
import com.cytaren.vx.common.util.EventPublisher;
import com.cytaren.vx.common.util.PreferenceStore;
import com.cytaren.vx.session.SessionApi;
import com.cytaren.vx.view.fragment.ConfirmationCodePresenter;

/**
 * Builds a ConfirmationCodePresenter through provideHomeFragment, despite the class name, from
 * four providers.
 */
public final class HomeFragmentFactory implements d.a.b_2 {
  private final AppModule module;

  private final javax.a.a_2<SessionApi> repositoryProvider;

  private final javax.a.a_2<AnalyticsTracker> dataSourceProvider;

  private final javax.a.a_2<PreferenceStore> configProvider;

  private final javax.a.a_2<EventPublisher> busProvider;

  public HomeFragmentFactory(
      AppModule module,
      javax.a.a_2<SessionApi> repositoryProvider,
      javax.a.a_2<AnalyticsTracker> dataSourceProvider,
      javax.a.a_2<PreferenceStore> configProvider,
      javax.a.a_2<EventPublisher> busProvider) {
    // Checked only when assertions are enabled; with assertions off, a null provider only fails at
    // the first get.
    assert module != null;
    this.module = module;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
    assert configProvider != null;
    this.configProvider = configProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  @Override
  public Object b() {
    return get();
  }

  public ConfirmationCodePresenter get() {
    // Reads all four providers on each call, in the order the module method declares its
    // parameters. A fresh presenter is made every time.
    return d.a.c_2.a(
        module.provideHomeFragment(
            repositoryProvider.b(), dataSourceProvider.b(), configProvider.b(), busProvider.b()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static d.a.b_2<ConfirmationCodePresenter> create(
      AppModule module,
      javax.a.a_2<SessionApi> repositoryProvider,
      javax.a.a_2<AnalyticsTracker> dataSourceProvider,
      javax.a.a_2<PreferenceStore> configProvider,
      javax.a.a_2<EventPublisher> busProvider) {
    return new HomeFragmentFactory(module, repositoryProvider, dataSourceProvider, configProvider, busProvider);
  }
}
