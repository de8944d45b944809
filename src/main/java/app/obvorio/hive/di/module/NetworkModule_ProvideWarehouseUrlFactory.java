/*
 * Supplies a String from NetworkModule.provideWarehouseUrl, computed from the SettingsDataSource
 * resolved at call time.
 */
package app.obvorio.hive.di.module;

import app.obvorio.common.data.SettingsDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideWarehouseUrlFactory implements Factory<String> {
  private final NetworkModule module;

  private final Provider<SettingsDataSource> settingsDataSourceProvider;

  public NetworkModule_ProvideWarehouseUrlFactory(NetworkModule module,
      Provider<SettingsDataSource> settingsDataSourceProvider) {
    this.module = module;
    this.settingsDataSourceProvider = settingsDataSourceProvider;
  }

  /**
   * The value is recomputed on every get() rather than stored, so a later settings change can
   * yield a different String if the module reads it afresh; null throws NullPointerException.
   */
  @Override
  public String get() {
    return Preconditions.checkNotNull(module.provideWarehouseUrl(settingsDataSourceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(NetworkModule module,
      Provider<SettingsDataSource> settingsDataSourceProvider) {
    return new NetworkModule_ProvideWarehouseUrlFactory(module, settingsDataSourceProvider);
  }
}
