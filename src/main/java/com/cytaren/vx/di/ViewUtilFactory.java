/*
 * Supplies the ViewUtilManager. It reads the event publisher and preference store from their
 * providers and passes them to AppModule.provideViewUtilManager, which adds the module's context.
 */
package com.cytaren.vx.di;

import com.cytaren.vx.common.util.EventPublisher;
import com.cytaren.vx.common.util.PreferenceStore;
import com.cytaren.vx.view.util.ViewUtilManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewUtilFactory implements Factory<ViewUtilManager> {
  private final AppModule module;

  private final javax.inject.Provider<EventPublisher> busProvider;

  private final javax.inject.Provider<PreferenceStore> configProvider;

  public ViewUtilFactory(
      AppModule module,
      javax.inject.Provider<EventPublisher> busProvider,
      javax.inject.Provider<PreferenceStore> configProvider) {
    assert module != null;
    this.module = module;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert configProvider != null;
    this.configProvider = configProvider;
  }

  /**
   * Each get reads the bus provider and then the config provider again, and builds a new
   * ViewUtilManager. An exception from the bus provider stops the config provider from being
   * called.
   */
  public ViewUtilManager get() {
    // The result is passed to Preconditions.checkNotNull together with the non-null message.
    return Preconditions.checkNotNull(
        module.provideViewUtilManager(busProvider.get(), configProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ViewUtilManager> create(
      AppModule module,
      javax.inject.Provider<EventPublisher> busProvider,
      javax.inject.Provider<PreferenceStore> configProvider) {
    return new ViewUtilFactory(module, busProvider, configProvider);
  }
}
