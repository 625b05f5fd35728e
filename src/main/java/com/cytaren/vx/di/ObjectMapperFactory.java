package com.cytaren.vx.di;

import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * Returns a mapper built by provideObjectMapper, with the HistoryEvent mapping registered.
 */
public final class ObjectMapperFactory implements d.a.b_2 {
  private final AppModule module;

  public ObjectMapperFactory(AppModule module) {
    // Checked only when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public Object b() {
    return get();
  }

  public ObjectMapper get() {
    // A new mapper on every call; its configuration is not shared between calls.
    return d.a.c_2.a(
        module.provideObjectMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static d.a.b_2<ObjectMapper> create(AppModule module) {
    return new ObjectMapperFactory(module);
  }
}
