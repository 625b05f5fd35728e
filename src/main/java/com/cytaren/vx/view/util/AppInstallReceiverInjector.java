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
  private final Provider<SessionApi> provider;
  private final Provider<PreferenceStore> provider2;

  public AppInstallReceiverInjector(Provider<SessionApi> provider, Provider<PreferenceStore> provider2) {
    assert provider != null;
    this.provider = provider;
    assert provider2 != null;
    this.provider2 = provider2;
  }

  public static MembersInjector<AppInstallReceiver> create(Provider<SessionApi> provider, Provider<PreferenceStore> provider2) {
    return new AppInstallReceiverInjector(provider, provider2);
  }

  @Override public void injectMembers(AppInstallReceiver instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.session = provider.get();
    instance.preferences = provider2.get();
  }
}
