/*
 * Event-bus operations used by shared code, kept behind an interface.
 */
package com.cytaren.vx.common.util;

public interface EventPublisher {

  void register(Object subscriber);

  void unregister(Object subscriber);

  boolean isRegistered(Object subscriber);

  void post(Object event);
}
