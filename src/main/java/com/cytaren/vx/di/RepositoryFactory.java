package com.cytaren.vx.di;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.cytaren.vx.common.platform.analytics.AnalyticsTracker;
import com.cytaren.vx.common.platform.storage.CurrencyFormatterFactory;
import com.cytaren.vx.common.util.AppEnvironment;
import com.cytaren.vx.common.util.EventPublisher;
import com.cytaren.vx.common.util.LocaleProvider;
import com.cytaren.vx.common.util.Navigator;
import com.cytaren.vx.common.util.PreferenceStore;
import com.cytaren.vx.service.VxService;
import com.cytaren.vx.session.SessionApi;
import com.cytaren.vx.version.service.VxVersionService;
import com.cytaren.vx.view.util.NavigationHelper;

/**
 * Builds the SessionApi from eleven providers.
 */
public final class RepositoryFactory implements d.a.b_2 {
  private final AppModule module;

  private final javax.a.a_2<EventPublisher> busProvider;

  private final javax.a.a_2<Navigator> helperProvider;

  private final javax.a.a_2<VxService> vxServiceProvider;

  private final javax.a.a_2<VxVersionService> versionServiceProvider;

  private final javax.a.a_2<PreferenceStore> configProvider;

  private final javax.a.a_2<AppEnvironment> managerProvider;

  private final javax.a.a_2<CurrencyFormatterFactory> storageProvider;

  private final javax.a.a_2<ObjectMapper> mapperProvider;

  private final javax.a.a_2<AnalyticsTracker> dataSourceProvider;

  private final javax.a.a_2<LocaleProvider> accountProvider;

  private final javax.a.a_2<NavigationHelper> screenProvider;

  public RepositoryFactory(
      AppModule module,
      javax.a.a_2<EventPublisher> busProvider,
      javax.a.a_2<Navigator> helperProvider,
      javax.a.a_2<VxService> vxServiceProvider,
      javax.a.a_2<VxVersionService> versionServiceProvider,
      javax.a.a_2<PreferenceStore> configProvider,
      javax.a.a_2<AppEnvironment> managerProvider,
      javax.a.a_2<CurrencyFormatterFactory> storageProvider,
      javax.a.a_2<ObjectMapper> mapperProvider,
      javax.a.a_2<AnalyticsTracker> dataSourceProvider,
      javax.a.a_2<LocaleProvider> accountProvider,
      javax.a.a_2<NavigationHelper> screenProvider) {
    // Checked only when assertions are enabled; with assertions off, nulls surface only at the
    // first get.
    assert module != null;
    this.module = module;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert helperProvider != null;
    this.helperProvider = helperProvider;
    assert vxServiceProvider != null;
    this.vxServiceProvider = vxServiceProvider;
    assert versionServiceProvider != null;
    this.versionServiceProvider = versionServiceProvider;
    assert configProvider != null;
    this.configProvider = configProvider;
    assert managerProvider != null;
    this.managerProvider = managerProvider;
    assert storageProvider != null;
    this.storageProvider = storageProvider;
    assert mapperProvider != null;
    this.mapperProvider = mapperProvider;
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
    assert accountProvider != null;
    this.accountProvider = accountProvider;
    assert screenProvider != null;
    this.screenProvider = screenProvider;
  }

  @Override
  public Object b() {
    return get();
  }

  public SessionApi get() {
    // Every call makes a new SessionManager, and so two new thread pools. Repeated calls pile up
    // threads unless callers reuse the result. The provider values are passed in parameter order;
    // swapping two of the same type would compile and still be wrong.
    return d.a.c_2.a(
        module.provideVxRepository(
            busProvider.b(),
            helperProvider.b(),
            vxServiceProvider.b(),
            versionServiceProvider.b(),
            configProvider.b(),
            managerProvider.b(),
            storageProvider.b(),
            mapperProvider.b(),
            dataSourceProvider.b(),
            accountProvider.b(),
            screenProvider.b()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static d.a.b_2<SessionApi> create(
      AppModule module,
      javax.a.a_2<EventPublisher> busProvider,
      javax.a.a_2<Navigator> helperProvider,
      javax.a.a_2<VxService> vxServiceProvider,
      javax.a.a_2<VxVersionService> versionServiceProvider,
      javax.a.a_2<PreferenceStore> configProvider,
      javax.a.a_2<AppEnvironment> managerProvider,
      javax.a.a_2<CurrencyFormatterFactory> storageProvider,
      javax.a.a_2<ObjectMapper> mapperProvider,
      javax.a.a_2<AnalyticsTracker> dataSourceProvider,
      javax.a.a_2<LocaleProvider> accountProvider,
      javax.a.a_2<NavigationHelper> screenProvider) {
    // The arguments must keep the constructor's order.
    return new RepositoryFactory(module, busProvider, helperProvider, vxServiceProvider, versionServiceProvider, configProvider, managerProvider, storageProvider, mapperProvider, dataSourceProvider, accountProvider, screenProvider);
  }
}
