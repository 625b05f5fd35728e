/*
 * Dagger MembersInjector that sets the PayPal fragment's presenter field, taking it from the
 * provider on each injectMembers call.
 */
package com.cytaren.vx.view.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RedeemPayPalFragmentInjector implements MembersInjector<RedeemPayPalFragment> {
  private final Provider<PayPalRedeemPresenter> presenterProvider;

  public RedeemPayPalFragmentInjector(Provider<PayPalRedeemPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RedeemPayPalFragment> create(Provider<PayPalRedeemPresenter> presenterProvider) {  
      return new RedeemPayPalFragmentInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RedeemPayPalFragment instance) {
    // A null target is rejected before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
