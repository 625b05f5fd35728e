package com.cytaren.vx.view.util;

import com.cytaren.vx.common.util.PreferenceStore;
import com.cytaren.vx.session.SessionApi;

import dagger.MembersInjector;

public final class InstallReferrerReceiverMembersInjector implements MembersInjector<InstallReferrerReceiver> {
  /**
   * Injects SessionApi and PreferenceStore into InstallReferrerReceiver, one provider per field,
   * fetched on each injection.
   */
  private final javax.inject.Provider<SessionApi> provider;
  private final javax.inject.Provider<PreferenceStore> provider2;

  public InstallReferrerReceiverMembersInjector(javax.inject.Provider<SessionApi> provider, javax.inject.Provider<PreferenceStore> provider2) {
    assert provider != null;
    this.provider = provider;
    assert provider2 != null;
    this.provider2 = provider2;
  }

  public static MembersInjector<InstallReferrerReceiver> create(javax.inject.Provider<SessionApi> provider, javax.inject.Provider<PreferenceStore> provider2) {
    return new InstallReferrerReceiverMembersInjector(provider, provider2);
  }

  @Override public void injectMembers(InstallReferrerReceiver instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.session = provider.get();
    instance.preferences = provider2.get();
  }
}
