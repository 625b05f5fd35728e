/*
 * Dagger MembersInjector for the in-app redemption fragment. It fills four fields from four
 * providers, one get() per field on each injectMembers call. Whether those calls return shared or
 * fresh objects depends on how the providers are scoped.
 */
package com.cytaren.vx.view.fragment;

import com.cytaren.vx.common.core.device.PackageLister;
import com.cytaren.vx.common.util.EventPublisher;
import com.cytaren.vx.common.util.PreferenceStore;
import com.cytaren.vx.session.SessionApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RedeemInOasAppFragmentInjector implements MembersInjector<RedeemInOasAppFragment> {
  private final Provider<EventPublisher> busProvider;

  private final Provider<SessionApi> apiProvider;

  private final Provider<PackageLister> helperProvider;

  private final Provider<PreferenceStore> sessionProvider;

  /**
   * The null checks are Java assertions, so they run only when assertions are enabled. Without
   * them, a null provider is stored and fails only at injection time.
   */
  public RedeemInOasAppFragmentInjector(Provider<EventPublisher> busProvider, Provider<SessionApi> apiProvider, Provider<PackageLister> helperProvider, Provider<PreferenceStore> sessionProvider) {  
    assert busProvider != null;
    this.busProvider = busProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert helperProvider != null;
    this.helperProvider = helperProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
  }

  /**
   * Static factory that only forwards to the constructor, keeping the same parameter order.
   */
  public static MembersInjector<RedeemInOasAppFragment> create(Provider<EventPublisher> busProvider, Provider<SessionApi> apiProvider, Provider<PackageLister> helperProvider, Provider<PreferenceStore> sessionProvider) {  
      return new RedeemInOasAppFragmentInjector(busProvider, apiProvider, helperProvider, sessionProvider);
  }

  @Override
  public void injectMembers(RedeemInOasAppFragment instance) {
    // A null target is rejected before any provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are matched by type: eventBus takes the EventPublisher, sessionApi the SessionApi,
    // appRepository the PackageLister and preferences the PreferenceStore.
    instance.eventBus = busProvider.get();
    instance.sessionApi = apiProvider.get();
    instance.appRepository = helperProvider.get();
    instance.preferences = sessionProvider.get();
  }
}
