/*
 * Injects an event publisher and a Jackson ObjectMapper into a VxFirebaseMessagingService.
 * messageBusProvider feeds the eventBus field and mapperProvider feeds objectMapper. create is a
 * static factory over the same constructor.
 */
package com.cytaren.vx.view.util;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.cytaren.vx.common.util.EventPublisher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessagingServiceMembersInjector
    implements MembersInjector<VxFirebaseMessagingService> {
  private final Provider<EventPublisher> messageBusProvider;
  private final Provider<ObjectMapper> mapperProvider;

  public MessagingServiceMembersInjector(Provider<EventPublisher> messageBusProvider,
      Provider<ObjectMapper> mapperProvider) {  
    // These null checks apply only when assertions are enabled.
    assert messageBusProvider != null;
    this.messageBusProvider = messageBusProvider;
    assert mapperProvider != null;
    this.mapperProvider = mapperProvider;
  }

  public static MembersInjector<VxFirebaseMessagingService> create(
      Provider<EventPublisher> messageBusProvider,
      Provider<ObjectMapper> mapperProvider) {  
      return new MessagingServiceMembersInjector(messageBusProvider, mapperProvider);
  }

  @Override
  public void injectMembers(VxFirebaseMessagingService instance) {
    // A null service is rejected before either provider is touched, so no provider is called for
    // it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.eventBus = messageBusProvider.get();
    instance.objectMapper = mapperProvider.get();
  }
}
