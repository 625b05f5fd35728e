/*
 * Dagger member injector that fills the receiver's session and preferences fields from two
 * providers.
 */
package com.cytaren.vx.view.util;

import com.cytaren.vx.common.util.PreferenceStore;
import com.cytaren.vx.session.SessionApi;

import dagger.MembersInjector;

public final class InstallReferrerReceiverMembersInjector implements MembersInjector<InstallReferrerReceiver> {
  private final javax.inject.Provider<SessionApi> sessionProvider;
  private final javax.inject.Provider<PreferenceStore> preferencesProvider;

  public InstallReferrerReceiverMembersInjector(javax.inject.Provider<SessionApi> sessionProvider, javax.inject.Provider<PreferenceStore> preferencesProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider fails later,
    // at injection.
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<InstallReferrerReceiver> create(javax.inject.Provider<SessionApi> sessionProvider, javax.inject.Provider<PreferenceStore> preferencesProvider) {
    return new InstallReferrerReceiverMembersInjector(sessionProvider, preferencesProvider);
  }

  @Override public void injectMembers(InstallReferrerReceiver instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is queried once per injection, and a null instance is rejected before either
    // field is touched.
    instance.session = sessionProvider.get();
    instance.preferences = preferencesProvider.get();
  }
}
