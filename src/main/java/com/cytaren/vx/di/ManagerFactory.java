/*
 * Supplies the AppEnvironment from AppModule.provideAppEnvironment. Each get builds a new
 * DeviceInfo2 around the module's context.
 */
package com.cytaren.vx.di;

import com.cytaren.vx.common.util.AppEnvironment;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ManagerFactory implements Factory<AppEnvironment> {
  private final AppModule module;

  public ManagerFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  public AppEnvironment get() {
    return Preconditions.checkNotNull(
        module.provideAppEnvironment(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AppEnvironment> create(AppModule module) {
    return new ManagerFactory(module);
  }
}
