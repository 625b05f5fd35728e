/*
 * Dagger MembersInjector that sets the gift cards fragment's presenter field, taking it from the
 * provider on each injectMembers call.
 */
package com.cytaren.vx.view.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RedeemGiftCardsFragmentInjector implements MembersInjector<RedeemGiftCardsFragment> {
  private final Provider<GiftCardsPresenter> presenterProvider;

  public RedeemGiftCardsFragmentInjector(Provider<GiftCardsPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RedeemGiftCardsFragment> create(Provider<GiftCardsPresenter> presenterProvider) {  
      return new RedeemGiftCardsFragmentInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RedeemGiftCardsFragment instance) {
    // A null target is rejected before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
