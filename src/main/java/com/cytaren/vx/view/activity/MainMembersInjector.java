/*
 * Supplies MainActivity's dependencies from eight Providers. The constructor stores them, and the
 * static create factory only forwards to it. injectMembers calls get() on each provider exactly
 * once per call and writes each result straight into an activity field. A null activity is
 * rejected with a NullPointerException before any provider is asked.
 */
package com.cytaren.vx.view.activity;

import com.cytaren.vx.session.SessionApi;
import com.cytaren.vx.common.analytics.AnalyticsTracker;
import com.cytaren.vx.common.core.device.PhoneNumberProvider;
import com.cytaren.vx.common.util.AppEnvironment;
import com.cytaren.vx.common.util.EventPublisher;
import com.cytaren.vx.common.util.PreferenceStore;
import com.cytaren.vx.view.util.NavigationHelper;
import com.cytaren.vx.view.util.ViewUtilManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects a MainActivity. Most providers are read into a field whose name differs from the
 * provider's; the pairing is fixed by the order of assignments in injectMembers.
 */
public final class MainMembersInjector implements MembersInjector<MainActivity> {
    /**
     * Provider field names do not match the activity fields they feed: errorTrackerProvider
     * supplies the AnalyticsTracker written to analyticsTracker, and eventBusProvider supplies the
     * EventPublisher written to eventBus.
     */
    private final Provider<EventPublisher> eventBusProvider;
    private final Provider<SessionApi> serverProvider;
    private final Provider<PreferenceStore> settingsProvider;
    private final Provider<PhoneNumberProvider> appDataStoreProvider;
    private final Provider<AppEnvironment> deviceInfoProvider;
    private final Provider<AnalyticsTracker> errorTrackerProvider;
    private final Provider<ViewUtilManager> fragmentRouterProvider;
    private final Provider<NavigationHelper> navigatorProvider;

    /**
     * All eight provider types differ, so passing two arguments in swapped positions fails to
     * compile. The asserts catch null providers only when assertions are enabled.
     */
    public MainMembersInjector(Provider<EventPublisher> eventBusProvider, Provider<SessionApi> serverProvider, Provider<PreferenceStore> settingsProvider, Provider<PhoneNumberProvider> appDataStoreProvider, Provider<AppEnvironment> deviceInfoProvider, Provider<AnalyticsTracker> errorTrackerProvider, Provider<ViewUtilManager> fragmentRouterProvider, Provider<NavigationHelper> navigatorProvider) {
        assert eventBusProvider != null;
        this.eventBusProvider = eventBusProvider;
        assert serverProvider != null;
        this.serverProvider = serverProvider;
        assert settingsProvider != null;
        this.settingsProvider = settingsProvider;
        assert appDataStoreProvider != null;
        this.appDataStoreProvider = appDataStoreProvider;
        assert deviceInfoProvider != null;
        this.deviceInfoProvider = deviceInfoProvider;
        assert errorTrackerProvider != null;
        this.errorTrackerProvider = errorTrackerProvider;
        assert fragmentRouterProvider != null;
        this.fragmentRouterProvider = fragmentRouterProvider;
        assert navigatorProvider != null;
        this.navigatorProvider = navigatorProvider;
    }

    public static MembersInjector<MainActivity> create(Provider<EventPublisher> eventBusProvider, Provider<SessionApi> serverProvider, Provider<PreferenceStore> settingsProvider, Provider<PhoneNumberProvider> appDataStoreProvider, Provider<AppEnvironment> deviceInfoProvider, Provider<AnalyticsTracker> errorTrackerProvider, Provider<ViewUtilManager> fragmentRouterProvider, Provider<NavigationHelper> navigatorProvider) {
        return new MainMembersInjector(eventBusProvider, serverProvider, settingsProvider, appDataStoreProvider, deviceInfoProvider, errorTrackerProvider, fragmentRouterProvider, navigatorProvider);
    }

    /**
     * Each get() result is stored unchanged. Whether the activity receives a fresh or a shared
     * instance depends on how the provider was bound, not on this method.
     */
    @Override
    public void injectMembers(MainActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.eventBus = eventBusProvider.get();
        // serverProvider feeds sessionApi and settingsProvider feeds preferences.
        instance.sessionApi = serverProvider.get();
        instance.preferences = settingsProvider.get();
        // The PhoneNumberProvider goes into phoneNumberProvider, the AppEnvironment into
        // deviceInfo, the ViewUtilManager into viewUtilManager and the NavigationHelper
        // into pushNotificationManager.
        instance.phoneNumberProvider = appDataStoreProvider.get();
        instance.deviceInfo = deviceInfoProvider.get();
        instance.analyticsTracker = errorTrackerProvider.get();
        instance.viewUtilManager = fragmentRouterProvider.get();
        instance.pushNotificationManager = navigatorProvider.get();
    }
}
