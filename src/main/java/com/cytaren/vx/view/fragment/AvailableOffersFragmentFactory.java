/*
 * Injects four dependencies into an AvailableOffersFragment. The constructor, or the static create
 * shortcut that simply wraps it, stores one Provider per dependency. Each injectMembers call then
 * calls get() on every Provider and assigns the results to the fragment's package-visible fields.
 */
package com.cytaren.vx.view.fragment;

import com.cytaren.vx.common.analytics.AnalyticsTracker;
import com.cytaren.vx.common.util.EventPublisher;
import com.cytaren.vx.common.util.PreferenceStore;
import com.cytaren.vx.session.SessionApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AvailableOffersFragmentFactory implements MembersInjector<AvailableOffersFragment> {
  private final Provider<EventPublisher> eventBusProvider;

  private final Provider<SessionApi> repositoryProvider;

  private final Provider<PreferenceStore> preferenceProvider;

  private final Provider<AnalyticsTracker> trackerProvider;

  public AvailableOffersFragmentFactory(
      Provider<com.cytaren.vx.common.util.EventPublisher> eventBusProvider,
      Provider<SessionApi> repositoryProvider,
      Provider<com.cytaren.vx.common.util.PreferenceStore> preferenceProvider,
      Provider<com.cytaren.vx.common.analytics.AnalyticsTracker> trackerProvider) {
    // Java asserts run only when assertions are enabled; without them a null Provider is stored
    // and fails later inside injectMembers.
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert preferenceProvider != null;
    this.preferenceProvider = preferenceProvider;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<AvailableOffersFragment> create(
      Provider<com.cytaren.vx.common.util.EventPublisher> eventBusProvider,
      Provider<SessionApi> repositoryProvider,
      Provider<com.cytaren.vx.common.util.PreferenceStore> preferenceProvider,
      Provider<com.cytaren.vx.common.analytics.AnalyticsTracker> trackerProvider) {
    return new AvailableOffersFragmentFactory(eventBusProvider, repositoryProvider, preferenceProvider, trackerProvider);
  }

  @Override
  public void injectMembers(AvailableOffersFragment instance) {
    // A null fragment fails at once with an explicit message, before any Provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Provider names do not match the target fields: the SessionApi goes into offerManager, the
    // PreferenceStore into appSettings and the AnalyticsTracker into analytics.
    instance.eventBus = eventBusProvider.get();
    instance.offerManager = repositoryProvider.get();
    instance.appSettings = preferenceProvider.get();
    instance.analytics = trackerProvider.get();
  }
}
