/*
 * Supplies the EventPublisher from AppModule.provideEventBus. Each get wraps a new EventBus, so
 * callers share a bus only if they share the instance this returns.
 */
package com.cytaren.vx.di;

import com.cytaren.vx.common.util.EventPublisher;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EventBusFactory implements Factory<EventPublisher> {
  private final AppModule module;

  public EventBusFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  public EventPublisher get() {
    return Preconditions.checkNotNull(
        module.provideEventBus(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EventPublisher> create(AppModule module) {
    return new EventBusFactory(module);
  }
}
