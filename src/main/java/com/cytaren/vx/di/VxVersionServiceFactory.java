/*
 * Supplies a VxVersionService: on each get(), the module's provideVxVersionService receives an
 * ObjectMapper and a PreferenceStore resolved from providers, and a null result is rejected.
 */
package com.cytaren.vx.di;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.cytaren.vx.common.util.PreferenceStore;
import com.cytaren.vx.version.service.VxVersionService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class VxVersionServiceFactory implements Factory<VxVersionService> {
  private final AppModule module;
  private final Provider<ObjectMapper> objectMapper;
  private final Provider<PreferenceStore> appConfig;

  /**
   * Stores references only; with assertions disabled a null provider is kept and fails when get()
   * first dereferences it.
   */
  public VxVersionServiceFactory(AppModule module, Provider<ObjectMapper> objectMapper, Provider<PreferenceStore> appConfig) {  
    assert module != null;
    this.module = module;
    assert objectMapper != null;
    this.objectMapper = objectMapper;
    assert appConfig != null;
    this.appConfig = appConfig;
  }

  @Override
  public VxVersionService get() {  
    return provideVxVersionService();
  }

  public VxVersionService provideVxVersionService() {  
    // A null service from the module triggers a NullPointerException with this message, so callers
    // never receive null from this factory.
    return Preconditions.checkNotNull(
    module.provideVxVersionService(objectMapper.get(), appConfig.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VxVersionService> create(AppModule module, Provider<ObjectMapper> objectMapper, Provider<PreferenceStore> appConfig) {  
    return new VxVersionServiceFactory(module, objectMapper, appConfig);
  }
}
