/*
 * Dagger MembersInjector that sets the airtime fragment's presenter field, taking it from the
 * provider on each injectMembers call.
 */
package com.cytaren.vx.view.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RedeemAirtimeFragmentInjector implements MembersInjector<RedeemAirtimeFragment> {
  private final Provider<AirtimeRedeemPresenter> presenterProvider;

  public RedeemAirtimeFragmentInjector(Provider<AirtimeRedeemPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RedeemAirtimeFragment> create(Provider<AirtimeRedeemPresenter> presenterProvider) {  
      return new RedeemAirtimeFragmentInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RedeemAirtimeFragment instance) {
    // A null target is rejected before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
