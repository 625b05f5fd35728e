package com.cytaren.vx.view.custom;

import com.cytaren.vx.common.util.LocaleProvider;

/**
 * Sets the package-visible countryRepository field of CountrySpinner from its provider.
 */
public final class CountrySpinnerMembersInjector implements d.a_2<CountrySpinner> {
  private final javax.a.a_2<LocaleProvider> countryRepositoryProvider;

  public CountrySpinnerMembersInjector(
      javax.a.a_2<LocaleProvider> countryRepositoryProvider
  ) {
    assert countryRepositoryProvider != null;
    this.countryRepositoryProvider = countryRepositoryProvider;
  }

  @Override
  public void a(CountrySpinner instance) {
    // A null target is rejected before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.countryRepository = countryRepositoryProvider.b();
  }

  public static d.a_2<CountrySpinner> create(
      javax.a.a_2<LocaleProvider> countryRepositoryProvider
  ) {
    return new CountrySpinnerMembersInjector(countryRepositoryProvider);
  }
}
