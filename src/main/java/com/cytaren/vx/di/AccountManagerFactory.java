/*
 * Supplies a LocaleProvider to the Dagger graph. It reads a Context, PreferenceStore,
 * AppEnvironment and PhoneNumberProvider from their providers and hands them to
 * AppModule.provideLocaleProvider. The factory keeps only the module and the four providers and
 * caches nothing. After create or the constructor, get may be called any number of times, and each
 * call builds its result from scratch.
 */
package com.cytaren.vx.di;

import android.content.Context;

import com.cytaren.vx.common.core.device.PhoneNumberProvider;
import com.cytaren.vx.common.util.AppEnvironment;
import com.cytaren.vx.common.util.LocaleProvider;
import com.cytaren.vx.common.util.PreferenceStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds the LocaleProvider through provideLocaleProvider, using a context taken from its own
 * provider instead of the module's field.
 */
public final class AccountManagerFactory implements Factory<LocaleProvider> {
  private final AppModule module;

  private final javax.inject.Provider<Context> contextProvider;

  private final javax.inject.Provider<PreferenceStore> configProvider;

  private final javax.inject.Provider<AppEnvironment> deviceInfoProvider;

  private final javax.inject.Provider<PhoneNumberProvider> phoneNumberProviderProvider;

  public AccountManagerFactory(
      AppModule module,
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<PreferenceStore> configProvider,
      javax.inject.Provider<AppEnvironment> deviceInfoProvider,
      javax.inject.Provider<PhoneNumberProvider> phoneNumberProviderProvider) {
    // These asserts run only when Java assertions are enabled. Otherwise a null argument is stored
    // as is and fails later, as a NullPointerException inside get.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert configProvider != null;
    this.configProvider = configProvider;
    assert deviceInfoProvider != null;
    this.deviceInfoProvider = deviceInfoProvider;
    assert phoneNumberProviderProvider != null;
    this.phoneNumberProviderProvider = phoneNumberProviderProvider;
  }

  /**
   * The providers are queried in parameter order, so an exception from an earlier one stops the
   * later ones from being called. If the module returns null, checkNotNull throws a
   * NullPointerException carrying the message below.
   */
  public LocaleProvider get() {
    // All four providers are read on each call, and a new CountryLocaleProvider is returned each time.
    return Preconditions.checkNotNull(
        module.provideLocaleProvider(
            contextProvider.get(),
            configProvider.get(),
            deviceInfoProvider.get(),
            phoneNumberProviderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LocaleProvider> create(
      AppModule module,
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<PreferenceStore> configProvider,
      javax.inject.Provider<AppEnvironment> deviceInfoProvider,
      javax.inject.Provider<PhoneNumberProvider> phoneNumberProviderProvider) {
    return new AccountManagerFactory(module, contextProvider, configProvider, deviceInfoProvider, phoneNumberProviderProvider);
  }
}
