/*
 * Fills the two dependency fields of an AboutFragment through Dagger's MembersInjector contract:
 * the constructor keeps one Provider per field, and each injectMembers call asks both Providers
 * for a value and writes it straight into the fragment's package-visible fields.
 */
package com.cytaren.vx.view.fragment;

import com.cytaren.vx.common.core.device.PhoneNumberProvider;
import com.cytaren.vx.common.util.LocaleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AboutFragmentFactory implements MembersInjector<AboutFragment> {
  private final Provider<PhoneNumberProvider> phoneNumberProviderProvider;

  private final Provider<LocaleProvider> localeProviderProvider;

  public AboutFragmentFactory(
      Provider<PhoneNumberProvider> phoneNumberProviderProvider,
      Provider<LocaleProvider> localeProviderProvider) {
    // These are Java asserts, so they run only when assertions are enabled; otherwise a null
    // Provider shows up later as a NullPointerException inside injectMembers.
    assert phoneNumberProviderProvider != null;
    this.phoneNumberProviderProvider = phoneNumberProviderProvider;
    assert localeProviderProvider != null;
    this.localeProviderProvider = localeProviderProvider;
  }

  public static MembersInjector<AboutFragment> create(
      Provider<PhoneNumberProvider> phoneNumberProviderProvider,
      Provider<LocaleProvider> localeProviderProvider) {
    return new AboutFragmentFactory(phoneNumberProviderProvider, localeProviderProvider);
  }

  @Override
  public void injectMembers(AboutFragment instance) {
    // A null fragment fails at once with an explicit message, before any Provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.phoneNumberProvider = phoneNumberProviderProvider.get();
    instance.localeProvider = localeProviderProvider.get();
  }
}
