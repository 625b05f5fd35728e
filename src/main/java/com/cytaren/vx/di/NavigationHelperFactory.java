/*
 * Provides a NavigationHelper built by the module from a single PreferenceStore dependency, with
 * the result checked for null.
 */
package com.cytaren.vx.di;

import com.cytaren.vx.common.util.PreferenceStore;
import com.cytaren.vx.view.util.NavigationHelper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds a NavigationHelper from module.provideNavigationHelper. The PreferenceStore is pulled fresh
 * from its provider on each get().
 */
public final class NavigationHelperFactory implements Factory<NavigationHelper> {
  private final AppModule module;

  private final Provider<PreferenceStore> appConfig;

  /**
   * Only stores its two arguments; nothing is resolved until get() is called, so constructing the
   * factory does not touch the module or the store provider.
   */
  public NavigationHelperFactory(AppModule module, Provider<PreferenceStore> appConfig) {  
    assert module != null;
    this.module = module;
    assert appConfig != null;
    this.appConfig = appConfig;
  }

  @Override
  public NavigationHelper get() {  
    return provideNavigationHelper();
  }

  public NavigationHelper provideNavigationHelper() {  
    // A null helper from the module raises a NullPointerException here.
    return Preconditions.checkNotNull(
    module.provideNavigationHelper(appConfig.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NavigationHelper> create(AppModule module, Provider<PreferenceStore> appConfig) {  
    return new NavigationHelperFactory(module, appConfig);
  }
}
