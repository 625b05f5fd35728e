package com.cytaren.vx.view.util;

import com.cytaren.vx.common.util.PreferenceStore;
import com.cytaren.vx.session.SessionApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppInstallReceiverInjector implements MembersInjector<AppInstallReceiver> {
  /**
   * Injects SessionApi and PreferenceStore into AppInstallReceiver, one provider per field,
   * fetched on each injection.
   */
  private final Provider<SessionApi> sessionProvider;
  private final Provider<PreferenceStore> preferencesProvider;

  public AppInstallReceiverInjector(Provider<SessionApi> sessionProvider, Provider<PreferenceStore> preferencesProvider) {
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<AppInstallReceiver> create(Provider<SessionApi> sessionProvider, Provider<PreferenceStore> preferencesProvider) {
    return new AppInstallReceiverInjector(sessionProvider, preferencesProvider);
  }

  @Override public void injectMembers(AppInstallReceiver instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.session = sessionProvider.get();
    instance.preferences = preferencesProvider.get();
  }
}
