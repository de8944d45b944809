/*
 * Supplies the String returned by NetworkModule.provideDarkStoreWarehouseUrl, which receives a
 * SettingsDataSource taken from the stored provider on every get call.
 */
package ru.calvotor.darkstore.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.calvotor.darkstore.common.data.SettingsDataSource;

import javax.inject.Provider;

public final class NetworkModule_ProvideDarkStoreWarehouseUrlFactory implements Factory<String> {
  private final NetworkModule module;

  private final Provider settingsDataSourceProvider;

  public NetworkModule_ProvideDarkStoreWarehouseUrlFactory(NetworkModule module,
      Provider settingsDataSourceProvider) {
    this.module = module;
    this.settingsDataSourceProvider = settingsDataSourceProvider;
  }

  @Override
  public String get() {
    // The settings source is asked again and the module method rerun on every call, so this
    // factory keeps no earlier URL.
    return provideDarkStoreWarehouseUrl(module, (SettingsDataSource) settingsDataSourceProvider.get());
  }

  public static NetworkModule_ProvideDarkStoreWarehouseUrlFactory create(NetworkModule module,
      Provider settingsDataSourceProvider) {
    return new NetworkModule_ProvideDarkStoreWarehouseUrlFactory(module, settingsDataSourceProvider);
  }

  public static String provideDarkStoreWarehouseUrl(NetworkModule instance,
      SettingsDataSource settingsDataSource) {
    // A null URL from the module raises a NullPointerException rather than being returned, so
    // consumers of get never receive null.
    return Preconditions.checkNotNull(instance.provideDarkStoreWarehouseUrl(settingsDataSource),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
