package com.cytaren.vx.view.util;

import com.cytaren.vx.common.util.PreferenceStore;
import com.cytaren.vx.session.SessionApi;

public final class InstallReferrerReceiverMembersInjector implements d.a_2<InstallReferrerReceiver> {
  /**
   * Injects SessionApi and PreferenceStore into InstallReferrerReceiver, one provider per field,
   * fetched on each injection.
   */
  private final javax.a.a_2<SessionApi> provider;
  private final javax.a.a_2<PreferenceStore> provider2;

  public InstallReferrerReceiverMembersInjector(javax.a.a_2<SessionApi> provider, javax.a.a_2<PreferenceStore> provider2) {
    assert provider != null;
    this.provider = provider;
    assert provider2 != null;
    this.provider2 = provider2;
  }

  public static d.a_2<InstallReferrerReceiver> create(javax.a.a_2<SessionApi> provider, javax.a.a_2<PreferenceStore> provider2) {
    return new InstallReferrerReceiverMembersInjector(provider, provider2);
  }

  @Override public void a(InstallReferrerReceiver instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.session = provider.b();
    instance.preferenceStore = provider2.b();
  }
}
