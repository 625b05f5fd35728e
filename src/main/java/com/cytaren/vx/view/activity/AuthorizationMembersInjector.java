/*
 * Fills a new AuthorizationActivity's presenter and tracker fields from two Providers, calling
 * get() on each one once per injectMembers call; create is a static factory that only forwards to
 * the constructor.
 */
package com.cytaren.vx.view.activity;

import com.cytaren.vx.common.util.AppEnvironment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthorizationMembersInjector implements MembersInjector<AuthorizationActivity> {
    private final Provider<MainPresenter> presenterProvider;
    private final Provider<AppEnvironment> deviceInfoProvider;

    /**
     * The asserts check the providers only when Java assertions are enabled; otherwise a null
     * provider is stored and fails with a NullPointerException at get() during injection.
     */
    public AuthorizationMembersInjector(Provider<MainPresenter> presenterProvider, Provider<AppEnvironment> deviceInfoProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert deviceInfoProvider != null;
        this.deviceInfoProvider = deviceInfoProvider;
    }

    public static MembersInjector<AuthorizationActivity> create(Provider<MainPresenter> presenterProvider, Provider<AppEnvironment> deviceInfoProvider) {
        return new AuthorizationMembersInjector(presenterProvider, deviceInfoProvider);
    }

    @Override
    public void injectMembers(AuthorizationActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
        instance.tracker = deviceInfoProvider.get();
    }
}
