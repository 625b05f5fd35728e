/*
 * Supplies the MainPresenter by passing the EventPublisher from its provider to
 * AppModule.provideMainPresenter.
 */
package com.cytaren.vx.di;

import com.cytaren.vx.common.util.EventPublisher;
import com.cytaren.vx.view.activity.MainPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds a MainPresenter from provideMainPresenter, with a bus read from its provider each time.
 */
public final class SplashActivityFactory implements Factory<MainPresenter> {
  private final AppModule module;

  private final javax.inject.Provider<EventPublisher> busProvider;

  public SplashActivityFactory(AppModule module, javax.inject.Provider<EventPublisher> busProvider) {
    assert module != null;
    this.module = module;
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  /**
   * A new MainPresenter is built on each call. It shares a bus with other components only when the
   * provider returns the same EventPublisher instance.
   */
  public MainPresenter get() {
    return Preconditions.checkNotNull(
        module.provideMainPresenter(busProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MainPresenter> create(AppModule module, javax.inject.Provider<EventPublisher> busProvider) {
    return new SplashActivityFactory(module, busProvider);
  }
}
