/*
 * Sets NavigationHelper's messageBus from a Dagger provider each time injectMembers runs. create
 * is a static factory over the constructor.
 */
package com.cytaren.vx.view.util;

import com.cytaren.vx.common.util.EventPublisher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PushHelperMembersInjector
    implements MembersInjector<NavigationHelper> {
  private final Provider<EventPublisher> messageBusProvider;

  public PushHelperMembersInjector(Provider<EventPublisher> messageBusProvider) {  
    assert messageBusProvider != null;
    this.messageBusProvider = messageBusProvider;
  }

  public static MembersInjector<NavigationHelper> create(Provider<EventPublisher> messageBusProvider) {  
      return new PushHelperMembersInjector(messageBusProvider);
  }

  @Override
  public void injectMembers(NavigationHelper instance) {
    // A null helper fails with NullPointerException before the provider is asked. The assert in
    // the constructor only checks when assertions are on.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.messageBus = messageBusProvider.get();
  }
}
