/*
 * Injects an OffersInProgressFragment. Three providers are kept at construction, and injectMembers
 * writes one value from each into busRegistrar, offersService and screenTracker. create is a
 * static alias for the constructor.
 */
package com.cytaren.vx.view.fragment;

import com.cytaren.vx.common.analytics.AnalyticsTracker;
import com.cytaren.vx.common.util.EventPublisher;
import com.cytaren.vx.session.SessionApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OffersInProgressFragment_MembersInjector implements MembersInjector<OffersInProgressFragment> {
    private final Provider<EventPublisher> busRegistrarProvider;
    private final Provider<SessionApi> offersServiceProvider;
    private final Provider<AnalyticsTracker> screenTrackerProvider;

    public OffersInProgressFragment_MembersInjector(Provider<EventPublisher> busRegistrarProvider, 
            Provider<SessionApi> offersServiceProvider, Provider<AnalyticsTracker> screenTrackerProvider) {
        // These asserts check the providers only when assertions are enabled.
        assert busRegistrarProvider != null;
        this.busRegistrarProvider = busRegistrarProvider;
        assert offersServiceProvider != null;
        this.offersServiceProvider = offersServiceProvider;
        assert screenTrackerProvider != null;
        this.screenTrackerProvider = screenTrackerProvider;
    }

    public static MembersInjector<OffersInProgressFragment> create(Provider<EventPublisher> busRegistrarProvider, 
            Provider<SessionApi> offersServiceProvider, Provider<AnalyticsTracker> screenTrackerProvider) {  
        return new OffersInProgressFragment_MembersInjector(busRegistrarProvider, offersServiceProvider, screenTrackerProvider);
    }

    @Override
    public void injectMembers(OffersInProgressFragment instance) {
        // A null target throws a NullPointerException before any provider runs.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Assigned in order; if one provider's get throws, the following fields stay as they were.
        instance.busRegistrar = busRegistrarProvider.get();
        instance.offersService = offersServiceProvider.get();
        instance.screenTracker = screenTrackerProvider.get();
    }
}
