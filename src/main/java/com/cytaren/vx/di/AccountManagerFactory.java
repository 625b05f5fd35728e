package com.cytaren.vx.di;

import android.content.Context;

import com.cytaren.vx.common.platform.storage.StorageServiceMgr;
import com.cytaren.vx.common.util.AppEnvironment;
import com.cytaren.vx.common.util.LocaleProvider;
import com.cytaren.vx.common.util.PreferenceStore;

/**
 * Builds the LocaleProvider through provideAccountManager, using a context taken from its own
 * provider instead of the module's field.
 */
public final class AccountManagerFactory implements d.a.b_2 {
  private final AppModule module;

  private final javax.a.a_2<Context> contextProvider;

  private final javax.a.a_2<PreferenceStore> configProvider;

  private final javax.a.a_2<AppEnvironment> managerProvider;

  private final javax.a.a_2<StorageServiceMgr> storageProvider;

  public AccountManagerFactory(
      AppModule module,
      javax.a.a_2<Context> contextProvider,
      javax.a.a_2<PreferenceStore> configProvider,
      javax.a.a_2<AppEnvironment> managerProvider,
      javax.a.a_2<StorageServiceMgr> storageProvider) {
    // Checked only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert configProvider != null;
    this.configProvider = configProvider;
    assert managerProvider != null;
    this.managerProvider = managerProvider;
    assert storageProvider != null;
    this.storageProvider = storageProvider;
  }

  @Override
  public Object b() {
    return get();
  }

  public LocaleProvider get() {
    // All four providers are read on each call, and a new StorageFactory is returned each time.
    return d.a.c_2.a(
        module.provideAccountManager(
            contextProvider.b(),
            configProvider.b(),
            managerProvider.b(),
            storageProvider.b()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static d.a.b_2<LocaleProvider> create(
      AppModule module,
      javax.a.a_2<Context> contextProvider,
      javax.a.a_2<PreferenceStore> configProvider,
      javax.a.a_2<AppEnvironment> managerProvider,
      javax.a.a_2<StorageServiceMgr> storageProvider) {
    // The argument order matches the constructor.
    return new AccountManagerFactory(module, contextProvider, configProvider, managerProvider, storageProvider);
  }
}
