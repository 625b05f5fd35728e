/*
 * Supplies the Jackson ObjectMapper from AppModule.provideObjectMapper. Each get builds a new
 * VxObjectMapper with the HistoryEvent mapping registered.
 */
package com.cytaren.vx.di;

import com.fasterxml.jackson.databind.ObjectMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ObjectMapperFactory implements Factory<ObjectMapper> {
  private final AppModule module;

  public ObjectMapperFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  public ObjectMapper get() {
    return Preconditions.checkNotNull(
        module.provideObjectMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ObjectMapper> create(AppModule module) {
    return new ObjectMapperFactory(module);
  }
}
