package com.cytaren.vx.di;

import com.cytaren.vx.common.util.EventPublisher;

/**
 * Each get returns a publisher over a new EventBus, so callers must share one instance to exchange
 * events.
 */
public final class EventBusFactory implements d.a.b_2 {
  private final AppModule module;

  public EventBusFactory(AppModule module) {
    // Checked only when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public Object b() {
    return get();
  }

  public EventPublisher get() {
    return d.a.c_2.a(
        module.provideEventBus(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static d.a.b_2<EventPublisher> create(AppModule module) {
    return new EventBusFactory(module);
  }
}
