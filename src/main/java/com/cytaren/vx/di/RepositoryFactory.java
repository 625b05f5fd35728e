/*
 * Supplies the session repository, the SessionApi. It reads eleven dependencies from their
 * providers and passes them to AppModule.provideSessionApi, which builds a SessionManager. The
 * factory holds only the module and the providers and caches nothing. Every get therefore creates
 * a new SessionManager together with two new thread pools, and obtains fresh service clients,
 * mapper and trackers from the upstream factories when those are not cached elsewhere.
 */
package com.cytaren.vx.di;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.cytaren.vx.common.analytics.AnalyticsTracker;
import com.cytaren.vx.common.core.device.PackageLister;
import com.cytaren.vx.common.util.AppEnvironment;
import com.cytaren.vx.common.util.EventPublisher;
import com.cytaren.vx.common.util.LocaleProvider;
import com.cytaren.vx.common.util.Navigator;
import com.cytaren.vx.common.util.PreferenceStore;
import com.cytaren.vx.service.VxService;
import com.cytaren.vx.session.SessionApi;
import com.cytaren.vx.version.service.VxVersionService;
import com.cytaren.vx.view.util.NavigationHelper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryFactory implements Factory<SessionApi> {
  private final AppModule module;

  private final javax.inject.Provider<EventPublisher> busProvider;

  private final javax.inject.Provider<Navigator> navigatorProvider;

  /**
   * Supplies the main API client, whose requests carry cookies, token and user headers taken from
   * the preference store.
   */
  private final javax.inject.Provider<VxService> vxServiceProvider;

  private final javax.inject.Provider<VxVersionService> versionServiceProvider;

  /**
   * Supplies the store whose server, cookies, token and user id the API client reads. The
   * repository receives it as well.
   */
  private final javax.inject.Provider<PreferenceStore> configProvider;

  private final javax.inject.Provider<AppEnvironment> deviceInfoProvider;

  private final javax.inject.Provider<PackageLister> packageListerProvider;

  private final javax.inject.Provider<ObjectMapper> mapperProvider;

  private final javax.inject.Provider<AnalyticsTracker> analyticsProvider;

  private final javax.inject.Provider<LocaleProvider> localeProviderProvider;

  /**
   * Only the hardware id from getHwid reaches the SessionManager. The helper itself is not passed
   * on.
   */
  private final javax.inject.Provider<NavigationHelper> navigationHelperProvider;

  public RepositoryFactory(
      AppModule module,
      javax.inject.Provider<EventPublisher> busProvider,
      javax.inject.Provider<Navigator> navigatorProvider,
      javax.inject.Provider<VxService> vxServiceProvider,
      javax.inject.Provider<VxVersionService> versionServiceProvider,
      javax.inject.Provider<PreferenceStore> configProvider,
      javax.inject.Provider<AppEnvironment> deviceInfoProvider,
      javax.inject.Provider<PackageLister> packageListerProvider,
      javax.inject.Provider<ObjectMapper> mapperProvider,
      javax.inject.Provider<AnalyticsTracker> analyticsProvider,
      javax.inject.Provider<LocaleProvider> localeProviderProvider,
      javax.inject.Provider<NavigationHelper> navigationHelperProvider) {
    // Like the other factories here, these asserts run only when assertions are enabled. Otherwise
    // a null provider surfaces as a NullPointerException in get.
    assert module != null;
    this.module = module;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert vxServiceProvider != null;
    this.vxServiceProvider = vxServiceProvider;
    assert versionServiceProvider != null;
    this.versionServiceProvider = versionServiceProvider;
    assert configProvider != null;
    this.configProvider = configProvider;
    assert deviceInfoProvider != null;
    this.deviceInfoProvider = deviceInfoProvider;
    assert packageListerProvider != null;
    this.packageListerProvider = packageListerProvider;
    assert mapperProvider != null;
    this.mapperProvider = mapperProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert localeProviderProvider != null;
    this.localeProviderProvider = localeProviderProvider;
    assert navigationHelperProvider != null;
    this.navigationHelperProvider = navigationHelperProvider;
  }

  /**
   * The providers are read in parameter order, from bus through navigation helper, and that order
   * must match the provideSessionApi signature. Some neighbouring parameters share types only
   * through their order, so a mismatch could compile and still pass the wrong object. A null
   * result from the module throws a NullPointerException with the message below.
   */
  public SessionApi get() {
    return Preconditions.checkNotNull(
        module.provideSessionApi(
            busProvider.get(),
            navigatorProvider.get(),
            vxServiceProvider.get(),
            versionServiceProvider.get(),
            configProvider.get(),
            deviceInfoProvider.get(),
            packageListerProvider.get(),
            mapperProvider.get(),
            analyticsProvider.get(),
            localeProviderProvider.get(),
            navigationHelperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SessionApi> create(
      AppModule module,
      javax.inject.Provider<EventPublisher> busProvider,
      javax.inject.Provider<Navigator> navigatorProvider,
      javax.inject.Provider<VxService> vxServiceProvider,
      javax.inject.Provider<VxVersionService> versionServiceProvider,
      javax.inject.Provider<PreferenceStore> configProvider,
      javax.inject.Provider<AppEnvironment> deviceInfoProvider,
      javax.inject.Provider<PackageLister> packageListerProvider,
      javax.inject.Provider<ObjectMapper> mapperProvider,
      javax.inject.Provider<AnalyticsTracker> analyticsProvider,
      javax.inject.Provider<LocaleProvider> localeProviderProvider,
      javax.inject.Provider<NavigationHelper> navigationHelperProvider) {
    // Argument order matches the constructor's parameter order one for one.
    return new RepositoryFactory(module, busProvider, navigatorProvider, vxServiceProvider, versionServiceProvider, configProvider, deviceInfoProvider, packageListerProvider, mapperProvider, analyticsProvider, localeProviderProvider, navigationHelperProvider);
  }
}
