/*
 * Supplies the confirmation-code presenter. It reads the session repository, analytics tracker,
 * preference store and event publisher from their providers and passes them to
 * AppModule.provideConfirmationCodePresenter. Only the module and these providers are stored, and
 * each get builds a new presenter.
 */
package com.cytaren.vx.di;

import com.cytaren.vx.common.analytics.AnalyticsTracker;
import com.cytaren.vx.common.util.EventPublisher;
import com.cytaren.vx.common.util.PreferenceStore;
import com.cytaren.vx.session.SessionApi;
import com.cytaren.vx.view.fragment.ConfirmationCodePresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds a ConfirmationCodePresenter through provideConfirmationCodePresenter, despite the class name, from
 * four providers.
 */
public final class HomeFragmentFactory implements Factory<ConfirmationCodePresenter> {
  private final AppModule module;

  private final javax.inject.Provider<SessionApi> repositoryProvider;

  /**
   * Typed as AnalyticsTracker; its value becomes the presenter's analytics argument.
   */
  private final javax.inject.Provider<AnalyticsTracker> dataSourceProvider;

  private final javax.inject.Provider<PreferenceStore> configProvider;

  private final javax.inject.Provider<EventPublisher> busProvider;

  public HomeFragmentFactory(
      AppModule module,
      javax.inject.Provider<SessionApi> repositoryProvider,
      javax.inject.Provider<AnalyticsTracker> dataSourceProvider,
      javax.inject.Provider<PreferenceStore> configProvider,
      javax.inject.Provider<EventPublisher> busProvider) {
    // These checks take effect only with Java assertions enabled. Otherwise a null reaches get and
    // fails there with a NullPointerException.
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

  /**
   * The arguments are read in the module method's parameter order: repository, analytics, store,
   * bus. Reading the repository may build a whole SessionManager, with its thread pools, through
   * RepositoryFactory.
   */
  public ConfirmationCodePresenter get() {
    return Preconditions.checkNotNull(
        module.provideConfirmationCodePresenter(
            repositoryProvider.get(), dataSourceProvider.get(), configProvider.get(), busProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ConfirmationCodePresenter> create(
      AppModule module,
      javax.inject.Provider<SessionApi> repositoryProvider,
      javax.inject.Provider<AnalyticsTracker> dataSourceProvider,
      javax.inject.Provider<PreferenceStore> configProvider,
      javax.inject.Provider<EventPublisher> busProvider) {
    return new HomeFragmentFactory(module, repositoryProvider, dataSourceProvider, configProvider, busProvider);
  }
}
