/*
 * Forwards each EventPublisher call straight to the greenrobot EventBus it is given and keeps no
 * state of its own.
 */
package com.cytaren.vx.common.util;

import org.greenrobot.eventbus.EventBus;

public final class EventBusPublisher implements EventPublisher {

  private final EventBus bus;

  public EventBusPublisher(EventBus bus) {
    this.bus = bus;
  }

  @Override
  public void register(Object subscriber) {
    // greenrobot's register throws if the subscriber is already registered or has no @Subscribe
    // methods.
    bus.register(subscriber);
  }

  @Override
  public void unregister(Object subscriber) {
    bus.unregister(subscriber);
  }

  @Override
  public boolean isRegistered(Object subscriber) {
    return bus.isRegistered(subscriber);
  }

  @Override
  public void post(Object event) {
    bus.post(event);
  }
}
