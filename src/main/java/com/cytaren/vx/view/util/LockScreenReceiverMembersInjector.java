package com.cytaren.vx.view.util;

import com.cytaren.vx.common.util.PreferenceStore;

public final class LockScreenReceiverMembersInjector implements d.a_2<LockScreenReceiver> {
  /**
   * Injects PreferenceStore into LockScreenReceiver and rejects a null target with
   * NullPointerException.
   */
  private final javax.a.a_2<PreferenceStore> provider;

  public LockScreenReceiverMembersInjector(javax.a.a_2<PreferenceStore> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public static d.a_2<LockScreenReceiver> create(javax.a.a_2<PreferenceStore> provider) {
    return new LockScreenReceiverMembersInjector(provider);
  }

  @Override public void a(LockScreenReceiver instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.preferenceStore = provider.b();
  }
}
