/*
 * Holds providers for a SessionApi, a Navigator, a PreferenceStore and a LocaleProvider. On each
 * injectMembers call it copies one value from each provider into the matching fragment field. The
 * constructor stores the providers and create delegates to it. No other state is kept, so one
 * injector can fill any number of fragments.
 */
package com.cytaren.vx.view.fragment;

import com.cytaren.vx.common.util.LocaleProvider;
import com.cytaren.vx.common.util.Navigator;
import com.cytaren.vx.common.util.PreferenceStore;
import com.cytaren.vx.session.SessionApi;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the phone-number recovery fragment's four fields.
 */
public final class RecoverPasswordEnterPhoneNumberFragment_MembersInjector implements MembersInjector<RecoverPasswordEnterPhoneNumberFragment> {
    /**
     * The fields follow the constructor parameter order, which is also the order of assignment in
     * injectMembers.
     */
    private final Provider<SessionApi> sessionApiProvider;
    private final Provider<Navigator> navigatorProvider;
    private final Provider<PreferenceStore> countryPreferencesProvider;
    private final Provider<LocaleProvider> countryRepositoryProvider;

    public RecoverPasswordEnterPhoneNumberFragment_MembersInjector(Provider<SessionApi> sessionApiProvider, 
            Provider<Navigator> navigatorProvider, Provider<PreferenceStore> countryPreferencesProvider, Provider<LocaleProvider> countryRepositoryProvider) {
        // Checked only when the JVM runs with assertions enabled.
        assert sessionApiProvider != null;
        this.sessionApiProvider = sessionApiProvider;
        assert navigatorProvider != null;
        this.navigatorProvider = navigatorProvider;
        assert countryPreferencesProvider != null;
        this.countryPreferencesProvider = countryPreferencesProvider;
        assert countryRepositoryProvider != null;
        this.countryRepositoryProvider = countryRepositoryProvider;
    }

    public static MembersInjector<RecoverPasswordEnterPhoneNumberFragment> create(Provider<SessionApi> sessionApiProvider, 
            Provider<Navigator> navigatorProvider, Provider<PreferenceStore> countryPreferencesProvider, Provider<LocaleProvider> countryRepositoryProvider) {  
        return new RecoverPasswordEnterPhoneNumberFragment_MembersInjector(sessionApiProvider, navigatorProvider, countryPreferencesProvider, countryRepositoryProvider);
    }

    @Override
    public void injectMembers(RecoverPasswordEnterPhoneNumberFragment instance) {
        // A null fragment throws before any provider is called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // countryPreferences takes the PreferenceStore and countryRepository the LocaleProvider. A
        // provider that throws leaves the later fields untouched.
        instance.sessionApi = (sessionApiProvider.get());
        instance.navigator = (navigatorProvider.get());
        instance.countryPreferences = (countryPreferencesProvider.get());
        instance.countryRepository = (countryRepositoryProvider.get());
    }
}
