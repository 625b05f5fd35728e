/*
 * Adapts AppModule.providePhoneNumberProvider to Dagger's Factory interface so DaggerAppComponent
 * can wrap it in a caching DoubleCheck Provider. get delegates to provide, which asks the module
 * anew on every call, so any caching comes only from that wrapper.
 */
package com.cytaren.vx.di;

import com.cytaren.vx.common.core.device.PhoneNumberProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the PhoneNumberProvider from AppModule.providePhoneNumberProvider, and never returns null.
 */
public final class ProvidedDependencyFactory implements Factory<PhoneNumberProvider> {
  private final AppModule module;

  public ProvidedDependencyFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public PhoneNumberProvider get() {
    return provide();
  }

  public PhoneNumberProvider provide() {
    // A null from the module is turned into a NullPointerException carrying this message instead
    // of being returned.
    return Preconditions.checkNotNull(
        module.providePhoneNumberProvider(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PhoneNumberProvider> create(AppModule module) {
    return new ProvidedDependencyFactory(module);
  }
}
