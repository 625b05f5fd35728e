/*
 * Dagger member injector that puts a PreferenceStore from its provider into the receiver's
 * settings field.
 */
package com.cytaren.vx.view.util;

import com.cytaren.vx.common.util.PreferenceStore;

import dagger.MembersInjector;

public final class LockScreenReceiverMembersInjector implements MembersInjector<LockScreenReceiver> {
  private final javax.inject.Provider<PreferenceStore> provider;

  public LockScreenReceiverMembersInjector(javax.inject.Provider<PreferenceStore> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<LockScreenReceiver> create(javax.inject.Provider<PreferenceStore> provider) {
    return new LockScreenReceiverMembersInjector(provider);
  }

  @Override public void injectMembers(LockScreenReceiver instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // provider.get() runs once for every receiver injected; the null check above ensures the
    // target exists.
    instance.settings = provider.get();
  }
}
