/*
 * Supplies a UserHistoryFragment with its event publisher, session API and analytics tracker. One
 * Provider per dependency is stored at construction, either directly or through create, and each
 * injectMembers call gets a value from every Provider and writes it into the fragment's
 * package-visible fields.
 */
package com.cytaren.vx.view.fragment;

import com.cytaren.vx.common.analytics.AnalyticsTracker;
import com.cytaren.vx.common.util.EventPublisher;
import com.cytaren.vx.session.SessionApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserHistoryFragmentFactory implements MembersInjector<UserHistoryFragment> {
  private final Provider<EventPublisher> eventBusProvider;

  private final Provider<SessionApi> repositoryProvider;

  private final Provider<AnalyticsTracker> trackerProvider;

  public UserHistoryFragmentFactory(
      Provider<EventPublisher> eventBusProvider,
      Provider<SessionApi> repositoryProvider,
      Provider<AnalyticsTracker> trackerProvider) {
    // Java asserts run only when assertions are enabled; without them a null Provider is stored
    // and fails later in injectMembers.
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<UserHistoryFragment> create(
      Provider<EventPublisher> eventBusProvider,
      Provider<SessionApi> repositoryProvider,
      Provider<AnalyticsTracker> trackerProvider) {
    return new UserHistoryFragmentFactory(eventBusProvider, repositoryProvider, trackerProvider);
  }

  @Override
  public void injectMembers(UserHistoryFragment instance) {
    // A null fragment fails at once, before any Provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.eventBus = eventBusProvider.get();
    instance.repository = repositoryProvider.get();
    // The tracker lands in screenTracker, which the fragment uses to time its screen.
    instance.screenTracker = trackerProvider.get();
  }
}
