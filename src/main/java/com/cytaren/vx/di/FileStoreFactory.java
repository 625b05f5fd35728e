package com.cytaren.vx.di;

import com.cytaren.vx.common.util.AnalyticsTracker;
import com.cytaren.vx.common.util.EventPublisher;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Produces an AnalyticsTracker by calling module.provideFragmentHelper with an EventPublisher,
 * whatever the class name suggests.
 */
public final class FileStoreFactory implements Factory<AnalyticsTracker> {
  private final AppModule module;

  private final Provider<EventPublisher> logger;

  public FileStoreFactory(AppModule module, Provider<EventPublisher> logger) {  
    assert module != null;
    this.module = module;
    assert logger != null;
    this.logger = logger;
  }

  @Override
  public AnalyticsTracker get() {  
    return provideFileStore();
  }

  public AnalyticsTracker provideFileStore() {  
    // The publisher is fetched before the module call. A null tracker from the module fails here
    // instead of later, where it is used.
    return Preconditions.checkNotNull(
    module.provideFragmentHelper(logger.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AnalyticsTracker> create(AppModule module, Provider<EventPublisher> logger) {  
    return new FileStoreFactory(module, logger);
  }
}
