package com.cytaren.vx.di;

import com.cytaren.vx.common.util.EventPublisher;
import com.cytaren.vx.view.activity.MainPresenter;

/**
 * Builds a MainPresenter from provideSplashActivity, with a bus read from its provider each time.
 */
public final class SplashActivityFactory implements d.a.b_2 {
  private final AppModule module;

  private final javax.a.a_2<EventPublisher> busProvider;

  public SplashActivityFactory(AppModule module, javax.a.a_2<EventPublisher> busProvider) {
    // Checked only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  @Override
  public Object b() {
    return get();
  }

  public MainPresenter get() {
    // Each call gives a new presenter; nothing is cached here.
    return d.a.c_2.a(
        module.provideSplashActivity(busProvider.b()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static d.a.b_2<MainPresenter> create(AppModule module, javax.a.a_2<EventPublisher> busProvider) {
    return new SplashActivityFactory(module, busProvider);
  }
}
