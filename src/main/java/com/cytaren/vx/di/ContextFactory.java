package com.cytaren.vx.di;

import android.content.Context;

/**
 * Hands out the context the module was built with; nothing new is created.
 */
public final class ContextFactory implements d.a.b_2 {
  private final AppModule module;

  public ContextFactory(AppModule module) {
    // Checked only when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public Object b() {
    return get();
  }

  public Context get() {
    // Returns the same context on every call.
    return d.a.c_2.a(
        module.getContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static d.a.b_2<Context> create(AppModule module) {
    return new ContextFactory(module);
  }
}
