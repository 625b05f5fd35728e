/*
 * Supplies a PreferenceStore by forwarding each get() to AppModule.providePreferenceStore, caching
 * nothing in this factory.
 */
package com.cytaren.vx.di;

import com.cytaren.vx.common.util.PreferenceStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppConfigFactory implements Factory<PreferenceStore> {
  private final AppModule module;

  public AppConfigFactory(AppModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public PreferenceStore get() {  
    return provideAppConfig();
  }

  public PreferenceStore provideAppConfig() {  
    // checkNotNull throws a NullPointerException carrying this message if the module returns null,
    // so callers never receive null.
    return Preconditions.checkNotNull(
    module.providePreferenceStore(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PreferenceStore> create(AppModule module) {  
    return new AppConfigFactory(module);
  }
}
