/*
 * Fills three fields of a VxFirebaseInstanceIdService from Dagger providers. create builds the
 * injector. injectMembers asks each provider for a value on every call and writes the results
 * straight into the service's fields.
 */
package com.cytaren.vx.view.util;

import com.cytaren.vx.common.util.EventPublisher;
import com.cytaren.vx.common.util.PreferenceStore;
import com.cytaren.vx.session.SessionApi;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Provider names differ from the fields: messageBusProvider feeds eventBus and settingsProvider
 * feeds preferences.
 */
public final class InstanceIdServiceMembersInjector
    implements MembersInjector<VxFirebaseInstanceIdService> {
  private final Provider<EventPublisher> messageBusProvider;
  private final Provider<PreferenceStore> settingsProvider;
  private final Provider<SessionApi> sessionApiProvider;

  public InstanceIdServiceMembersInjector(Provider<EventPublisher> messageBusProvider,
      Provider<PreferenceStore> settingsProvider,
      Provider<SessionApi> sessionApiProvider) {  
    // These checks run only when Java assertions are enabled. Otherwise a null provider is stored
    // and fails later, inside injectMembers.
    assert messageBusProvider != null;
    this.messageBusProvider = messageBusProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert sessionApiProvider != null;
    this.sessionApiProvider = sessionApiProvider;
  }

  public static MembersInjector<VxFirebaseInstanceIdService> create(
      Provider<EventPublisher> messageBusProvider,
      Provider<PreferenceStore> settingsProvider,
      Provider<SessionApi> sessionApiProvider) {  
      return new InstanceIdServiceMembersInjector(messageBusProvider, settingsProvider, sessionApiProvider);
  }

  @Override
  public void injectMembers(VxFirebaseInstanceIdService instance) {
    // A null target fails fast here, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get call may return a fresh or a shared object, depending on how the provider is
    // scoped.
    instance.eventBus = messageBusProvider.get();
    instance.preferences = settingsProvider.get();
    instance.sessionApi = sessionApiProvider.get();
  }
}
