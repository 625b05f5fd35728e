/*
 * Supplies the AnalyticsTracker by passing the AppEnvironment from its provider to
 * AppModule.provideAnalyticsTracker.
 */
package com.cytaren.vx.di;

import com.cytaren.vx.common.analytics.AnalyticsTracker;
import com.cytaren.vx.common.util.AppEnvironment;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataSourceFactory implements Factory<AnalyticsTracker> {
  private final AppModule module;

  private final javax.inject.Provider<AppEnvironment> deviceInfoProvider;

  public DataSourceFactory(
      AppModule module,
      javax.inject.Provider<AppEnvironment> deviceInfoProvider) {
    assert module != null;
    this.module = module;
    assert deviceInfoProvider != null;
    this.deviceInfoProvider = deviceInfoProvider;
  }

  /**
   * Each call reads the device info provider and builds a new CompositeTracker with four new
   * trackers inside. A null result makes checkNotNull throw a NullPointerException.
   */
  public AnalyticsTracker get() {
    return Preconditions.checkNotNull(
        module.provideAnalyticsTracker(deviceInfoProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AnalyticsTracker> create(
      AppModule module,
      javax.inject.Provider<AppEnvironment> deviceInfoProvider) {
    return new DataSourceFactory(module, deviceInfoProvider);
  }
}
