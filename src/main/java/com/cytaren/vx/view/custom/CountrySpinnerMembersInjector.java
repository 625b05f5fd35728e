/*
 * Supplies CountrySpinner's package-private countryRepository field from a provider; create builds
 * the injector, and each injectMembers call reads the provider once.
 */
package com.cytaren.vx.view.custom;

import com.cytaren.vx.common.util.LocaleProvider;

import dagger.MembersInjector;

public final class CountrySpinnerMembersInjector implements MembersInjector<CountrySpinner> {
  private final javax.inject.Provider<LocaleProvider> countryRepositoryProvider;

  public CountrySpinnerMembersInjector(
      javax.inject.Provider<LocaleProvider> countryRepositoryProvider
  ) {
    assert countryRepositoryProvider != null;
    this.countryRepositoryProvider = countryRepositoryProvider;
  }

  @Override
  public void injectMembers(CountrySpinner instance) {
    if (instance == null) {
      // A null target throws before the provider is read.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.countryRepository = countryRepositoryProvider.get();
  }

  public static MembersInjector<CountrySpinner> create(
      javax.inject.Provider<LocaleProvider> countryRepositoryProvider
  ) {
    // Returns a new injector on every call.
    return new CountrySpinnerMembersInjector(countryRepositoryProvider);
  }
}
