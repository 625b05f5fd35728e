package com.cytaren.vx.di;

import com.cytaren.vx.common.util.EventPublisher;
import com.cytaren.vx.common.util.Navigator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Produces a Navigator by calling module.provideNavigator with an EventPublisher,
 * whatever the class name suggests.
 */
public final class FileStoreFactory implements Factory<Navigator> {
  private final AppModule module;

  private final Provider<EventPublisher> logger;

  public FileStoreFactory(AppModule module, Provider<EventPublisher> logger) {  
    assert module != null;
    this.module = module;
    assert logger != null;
    this.logger = logger;
  }

  @Override
  public Navigator get() {  
    return provideFileStore();
  }

  public Navigator provideFileStore() {  
    // The publisher is fetched before the module call. A null navigator from the module fails here
    // instead of later, where it is used.
    return Preconditions.checkNotNull(
    module.provideNavigator(logger.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Navigator> create(AppModule module, Provider<EventPublisher> logger) {  
    return new FileStoreFactory(module, logger);
  }
}
