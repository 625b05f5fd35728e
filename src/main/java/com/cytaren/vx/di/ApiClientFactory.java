/*
 * Supplies the dependency graph on request; both get() and provideApiClient call the module again
 * each time, and a null result is turned into an exception rather than returned.
 */
package com.cytaren.vx.di;

import com.cytaren.vx.common.core.device.PackageLister;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Despite its name, this class produces a PackageLister, which it obtains from
 * module.providePackageLister().
 */
public final class ApiClientFactory implements Factory<PackageLister> {
  private final AppModule module;

  public ApiClientFactory(AppModule module) {  
    // The assert only runs with assertions enabled, so a null module otherwise surfaces as a
    // NullPointerException on the first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public PackageLister get() {  
    return provideApiClient();
  }

  public PackageLister provideApiClient() {  
    return Preconditions.checkNotNull(
    module.providePackageLister(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PackageLister> create(AppModule module) {  
    return new ApiClientFactory(module);
  }
}
