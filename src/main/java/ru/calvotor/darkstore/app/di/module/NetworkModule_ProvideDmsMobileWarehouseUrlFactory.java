/*
 * Yields the warehouse URL string by asking NetworkModule.provideDmsMobileWarehouseUrl to derive
 * it from a SettingsDataSource, which is resolved through an injected provider. A null string is
 * rejected.
 */
package ru.calvotor.darkstore.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.calvotor.darkstore.common.data.SettingsDataSource;

import javax.inject.Provider;

public final class NetworkModule_ProvideDmsMobileWarehouseUrlFactory implements Factory<String> {
  private final NetworkModule module;

  private final Provider<SettingsDataSource> settingsDataSourceProvider;

  public NetworkModule_ProvideDmsMobileWarehouseUrlFactory(NetworkModule module,
      Provider<SettingsDataSource> settingsDataSourceProvider) {
    this.module = module;
    this.settingsDataSourceProvider = settingsDataSourceProvider;
  }

  @Override
  public String get() {
    // The SettingsDataSource is looked up and the module method rerun on every get(). This class
    // memoises nothing, so any caching of the URL belongs to the component.
    return provideDmsMobileWarehouseUrl(module, settingsDataSourceProvider.get());
  }

  public static NetworkModule_ProvideDmsMobileWarehouseUrlFactory create(NetworkModule module,
      Provider<SettingsDataSource> settingsDataSourceProvider) {
    return new NetworkModule_ProvideDmsMobileWarehouseUrlFactory(module, settingsDataSourceProvider);
  }

  public static String provideDmsMobileWarehouseUrl(NetworkModule instance,
      SettingsDataSource settingsDataSource) {
    // An empty string passes this check; only null is rejected.
    return Preconditions.checkNotNull(instance.provideDmsMobileWarehouseUrl(settingsDataSource),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
