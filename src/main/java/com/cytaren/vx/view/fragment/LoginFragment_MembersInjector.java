/*
 * Implements Dagger's MembersInjector for LoginFragment. The constructor keeps five providers, and
 * each injectMembers call takes one value from every provider and writes it to the matching field.
 * The field names differ from the types they hold; for example, authService receives a SessionApi
 * and countryRepository a LocaleProvider, so match them by the assignments below. create only
 * wraps the constructor.
 */
package com.cytaren.vx.view.fragment;

import com.cytaren.vx.common.util.EventPublisher;
import com.cytaren.vx.common.util.LocaleProvider;
import com.cytaren.vx.common.util.Navigator;
import com.cytaren.vx.common.util.PreferenceStore;
import com.cytaren.vx.session.SessionApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {
    private final Provider<SessionApi> authServiceProvider;
    private final Provider<Navigator> recoveryServiceProvider;
    private final Provider<PreferenceStore> countryPrefsProvider;
    private final Provider<LocaleProvider> countryRepositoryProvider;
    private final Provider<EventPublisher> busRegistrarProvider;

    public LoginFragment_MembersInjector(Provider<SessionApi> authServiceProvider, 
            Provider<Navigator> recoveryServiceProvider, Provider<PreferenceStore> countryPrefsProvider, Provider<LocaleProvider> countryRepositoryProvider, Provider<EventPublisher> busRegistrarProvider) {
        // These asserts fire only with Java assertions enabled; otherwise a null provider fails at
        // injectMembers with a NullPointerException.
        assert authServiceProvider != null;
        this.authServiceProvider = authServiceProvider;
        assert recoveryServiceProvider != null;
        this.recoveryServiceProvider = recoveryServiceProvider;
        assert countryPrefsProvider != null;
        this.countryPrefsProvider = countryPrefsProvider;
        assert countryRepositoryProvider != null;
        this.countryRepositoryProvider = countryRepositoryProvider;
        assert busRegistrarProvider != null;
        this.busRegistrarProvider = busRegistrarProvider;
    }

    public static MembersInjector<LoginFragment> create(Provider<SessionApi> authServiceProvider, 
            Provider<Navigator> recoveryServiceProvider, Provider<PreferenceStore> countryPrefsProvider, Provider<LocaleProvider> countryRepositoryProvider, Provider<EventPublisher> busRegistrarProvider) {  
        return new LoginFragment_MembersInjector(authServiceProvider, recoveryServiceProvider, countryPrefsProvider, countryRepositoryProvider, busRegistrarProvider);
    }

    @Override
    public void injectMembers(LoginFragment instance) {
        // A null fragment is refused before any provider's get runs.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Fields are set in constructor-argument order, so a provider that throws leaves the later
        // fields unset.
        instance.authService = (authServiceProvider.get());
        instance.recoveryService = (recoveryServiceProvider.get());
        instance.countryPrefs = (countryPrefsProvider.get());
        instance.countryRepository = (countryRepositoryProvider.get());
        instance.busRegistrar = (busRegistrarProvider.get());
    }
}
