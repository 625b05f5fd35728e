/*
 * Sets a RegistrationFragment's presenter field from its provider, one get per injectMembers call.
 * create is a static shortcut to the constructor.
 */
package com.cytaren.vx.view.fragment;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class RegistrationFragmentInjector
    implements MembersInjector<RegistrationFragment> {
  private final Provider<RegistrationPresenter> presenterProvider;

  public RegistrationFragmentInjector(Provider<RegistrationPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RegistrationFragment> create(
      Provider<RegistrationPresenter> presenterProvider) {
    return new RegistrationFragmentInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RegistrationFragment instance) {
    // A null fragment raises NullPointerException before the provider is asked for a presenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
