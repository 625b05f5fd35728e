package com.cytaren.vx.view.fragment;

import com.cytaren.vx.common.core.device.PhoneNumberProvider;
import com.cytaren.vx.common.util.LocaleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills AboutFragment's fields from providers, getting a value from each provider on every
 * injection.
 */
public final class AboutFragmentFactory implements MembersInjector<AboutFragment> {
  private final Provider<PhoneNumberProvider> eventBusProvider;

  private final Provider<LocaleProvider> configProvider;

  public AboutFragmentFactory(
      Provider<PhoneNumberProvider> eventBusProvider,
      Provider<LocaleProvider> configProvider) {
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert configProvider != null;
    this.configProvider = configProvider;
  }

  public static MembersInjector<AboutFragment> create(
      Provider<PhoneNumberProvider> eventBusProvider,
      Provider<LocaleProvider> configProvider) {
    return new AboutFragmentFactory(eventBusProvider, configProvider);
  }

  @Override
  public void injectMembers(AboutFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider names do not match their types; assignment follows the declared types,
    // PhoneNumberProvider into deviceInfo and LocaleProvider into phoneNumberUtil.
    instance.deviceInfo = eventBusProvider.get();
    instance.phoneNumberUtil = configProvider.get();
  }
}
