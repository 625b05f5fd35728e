package com.cytaren.vx.di;

import com.cytaren.vx.common.platform.analytics.AnalyticsTracker;
import com.cytaren.vx.common.util.AppEnvironment;

/**
 * Builds the analytics tracker from the module, reading the environment from its provider on every
 * call.
 */
public final class DataSourceFactory implements d.a.b_2 {
  private final AppModule module;

  private final javax.a.a_2<AppEnvironment> managerProvider;

  public DataSourceFactory(
      AppModule module,
      javax.a.a_2<AppEnvironment> managerProvider) {
    // Checked only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert managerProvider != null;
    this.managerProvider = managerProvider;
  }

  @Override
  public Object b() {
    return get();
  }

  public AnalyticsTracker get() {
    // Each call makes a new composite tracker.
    return d.a.c_2.a(
        module.provideDataSource(managerProvider.b()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static d.a.b_2<AnalyticsTracker> create(
      AppModule module,
      javax.a.a_2<AppEnvironment> managerProvider) {
    return new DataSourceFactory(module, managerProvider);
  }
}
