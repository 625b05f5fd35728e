/*
 * Injects a RecoverPasswordEnterNewPasswordFragment, writing a SessionApi into accountService and
 * a Navigator into recoveryService from providers held since construction. create simply calls the
 * constructor.
 */
package com.cytaren.vx.view.fragment;

import com.cytaren.vx.common.util.Navigator;
import com.cytaren.vx.session.SessionApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecoverPasswordEnterNewPasswordFragment_MembersInjector implements MembersInjector<RecoverPasswordEnterNewPasswordFragment> {
    private final Provider<SessionApi> accountServiceProvider;
    private final Provider<Navigator> recoveryServiceProvider;

    public RecoverPasswordEnterNewPasswordFragment_MembersInjector(Provider<SessionApi> accountServiceProvider, 
            Provider<Navigator> recoveryServiceProvider) {
        // The non-null checks run only with assertions enabled.
        assert accountServiceProvider != null;
        this.accountServiceProvider = accountServiceProvider;
        assert recoveryServiceProvider != null;
        this.recoveryServiceProvider = recoveryServiceProvider;
    }

    public static MembersInjector<RecoverPasswordEnterNewPasswordFragment> create(Provider<SessionApi> accountServiceProvider, 
            Provider<Navigator> recoveryServiceProvider) {  
        return new RecoverPasswordEnterNewPasswordFragment_MembersInjector(accountServiceProvider, recoveryServiceProvider);
    }

    @Override
    public void injectMembers(RecoverPasswordEnterNewPasswordFragment instance) {
        // Rejects a null fragment before touching either provider.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each injection asks both providers again, so repeated calls reassign both fields with
        // whatever the providers return at that time.
        instance.accountService = (accountServiceProvider.get());
        instance.recoveryService = (recoveryServiceProvider.get());
    }
}
