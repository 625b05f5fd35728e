package com.cytaren.vx.di;

import com.cytaren.vx.common.util.AppEnvironment;

/**
 * Returns the module's AppEnvironment, which is a new DeviceInfo2 on each call.
 */
public final class ManagerFactory implements d.a.b_2 {
  private final AppModule module;

  public ManagerFactory(AppModule module) {
    // Checked only when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public Object b() {
    return get();
  }

  public AppEnvironment get() {
    return d.a.c_2.a(
        module.provideViewUtil(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static d.a.b_2<AppEnvironment> create(AppModule module) {
    return new ManagerFactory(module);
  }
}
