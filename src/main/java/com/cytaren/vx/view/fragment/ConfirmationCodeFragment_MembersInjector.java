/*
 * Sets the presenter field of a ConfirmationCodeFragment through Dagger's MembersInjector
 * contract, reading a value from the stored provider on every injectMembers call. create is a
 * static shortcut for the constructor.
 */
package com.cytaren.vx.view.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConfirmationCodeFragment_MembersInjector implements MembersInjector<ConfirmationCodeFragment> {
    private final Provider<ConfirmationCodePresenter> presenterProvider;

    public ConfirmationCodeFragment_MembersInjector(Provider<ConfirmationCodePresenter> presenterProvider) {
        // The assert runs only when the JVM has assertions enabled; otherwise a null provider
        // fails at injectMembers with a NullPointerException.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ConfirmationCodeFragment> create(Provider<ConfirmationCodePresenter> presenterProvider) {
        return new ConfirmationCodeFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(ConfirmationCodeFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = (presenterProvider.get());
    }
}
