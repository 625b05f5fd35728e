/*
 * Supplies a VxService by passing an ObjectMapper and a PreferenceStore, resolved on every get(),
 * to AppModule.provideVxService and refusing a null result.
 */
package com.cytaren.vx.di;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.cytaren.vx.common.util.PreferenceStore;
import com.cytaren.vx.service.VxService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class VxServiceFactory implements Factory<VxService> {
  private final AppModule module;
  private final Provider<ObjectMapper> objectMapper;
  private final Provider<PreferenceStore> appConfig;

  /**
   * Holds the module and the two providers; nothing is resolved until get(), and the null checks
   * here are asserts that run only with assertions enabled.
   */
  public VxServiceFactory(AppModule module, Provider<ObjectMapper> objectMapper, Provider<PreferenceStore> appConfig) {  
    assert module != null;
    this.module = module;
    assert objectMapper != null;
    this.objectMapper = objectMapper;
    assert appConfig != null;
    this.appConfig = appConfig;
  }

  @Override
  public VxService get() {  
    return provideVxService();
  }

  public VxService provideVxService() {  
    // objectMapper is resolved before appConfig, matching the module's parameter order.
    return Preconditions.checkNotNull(
    module.provideVxService(objectMapper.get(), appConfig.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VxService> create(AppModule module, Provider<ObjectMapper> objectMapper, Provider<PreferenceStore> appConfig) {  
    return new VxServiceFactory(module, objectMapper, appConfig);
  }
}
