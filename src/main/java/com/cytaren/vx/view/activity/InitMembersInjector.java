/*
 * Does the same for InitActivity: injectMembers copies an InitPresenter and an AppEnvironment out
 * of their Providers into the activity's presenter and tracker fields, with one get() per provider
 * per call.
 */
package com.cytaren.vx.view.activity;

import com.cytaren.vx.common.util.AppEnvironment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InitMembersInjector implements MembersInjector<InitActivity> {
    private final Provider<InitPresenter> presenterProvider;
    private final Provider<AppEnvironment> deviceInfoProvider;

    public InitMembersInjector(Provider<InitPresenter> presenterProvider, Provider<AppEnvironment> deviceInfoProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert deviceInfoProvider != null;
        this.deviceInfoProvider = deviceInfoProvider;
    }

    public static MembersInjector<InitActivity> create(Provider<InitPresenter> presenterProvider, Provider<AppEnvironment> deviceInfoProvider) {
        return new InitMembersInjector(presenterProvider, deviceInfoProvider);
    }

    @Override
    public void injectMembers(InitActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The fields are set directly, so presenter and tracker must stay visible within this
        // package, and renaming either in InitActivity needs the matching change here.
        instance.presenter = presenterProvider.get();
        instance.tracker = deviceInfoProvider.get();
    }
}
