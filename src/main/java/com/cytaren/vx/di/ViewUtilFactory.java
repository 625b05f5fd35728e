package com.cytaren.vx.di;

import com.cytaren.vx.common.util.EventPublisher;
import com.cytaren.vx.common.util.PreferenceStore;
import com.cytaren.vx.view.util.ViewUtilManager;

/**
 * Builds a ViewUtilManager from the module on each get call, reading the bus and config from their
 * providers every time.
 */
public final class ViewUtilFactory implements d.a.b_2 {
  private final AppModule module;

  private final javax.a.a_2<EventPublisher> busProvider;

  private final javax.a.a_2<PreferenceStore> configProvider;

  public ViewUtilFactory(
      AppModule module,
      javax.a.a_2<EventPublisher> busProvider,
      javax.a.a_2<PreferenceStore> configProvider) {
    // These asserts only run when assertions are enabled; otherwise null arguments are stored as
    // given.
    assert module != null;
    this.module = module;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert configProvider != null;
    this.configProvider = configProvider;
  }

  @Override
  public Object b() {
    return get();
  }

  public ViewUtilManager get() {
    // The result is passed to d.a.c_2.a together with the non-null message.
    return d.a.c_2.a(
        module.provideViewUtilManager(busProvider.b(), configProvider.b()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static d.a.b_2<ViewUtilManager> create(
      AppModule module,
      javax.a.a_2<EventPublisher> busProvider,
      javax.a.a_2<PreferenceStore> configProvider) {
    return new ViewUtilFactory(module, busProvider, configProvider);
  }
}
