/*
 * Supplies a NightlyInventoryRemoteDataSource by taking a NightlyInventoryApi from its provider
 * and passing it to DataSourceModule.provideNightlyInventoryRemoteDataSource. Its result type is
 * what the nightly inventory repository factory casts its remote provider to, so this factory can
 * feed that one. get() resolves the API, and the static method makes the module call and rejects
 * null.
 */
package ru.calvotor.darkstore.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.calvotor.darkstore.featurenightlyinventory.data.source.remote.NightlyInventoryApi;
import ru.calvotor.darkstore.featurenightlyinventory.data.source.remote.NightlyInventoryRemoteDataSource;

import javax.inject.Provider;

public final class DataSourceModule_ProvideNightlyInventoryRemoteDataSourceFactory implements Factory<NightlyInventoryRemoteDataSource> {
  private final DataSourceModule module;

  private final Provider remoteApiProvider;

  public DataSourceModule_ProvideNightlyInventoryRemoteDataSourceFactory(DataSourceModule module,
      Provider remoteApiProvider) {
    this.module = module;
    this.remoteApiProvider = remoteApiProvider;
  }

  @Override
  public NightlyInventoryRemoteDataSource get() {
    // The API provider is queried on every call, and nothing is stored here between calls.
    return provideNightlyInventoryRemoteDataSource(module, (NightlyInventoryApi) remoteApiProvider.get());
  }

  public static DataSourceModule_ProvideNightlyInventoryRemoteDataSourceFactory create(
      DataSourceModule module, Provider remoteApiProvider) {
    return new DataSourceModule_ProvideNightlyInventoryRemoteDataSourceFactory(module, remoteApiProvider);
  }

  public static NightlyInventoryRemoteDataSource provideNightlyInventoryRemoteDataSource(
      DataSourceModule instance, NightlyInventoryApi nightlyInventoryApi) {
    // checkNotNull throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideNightlyInventoryRemoteDataSource(nightlyInventoryApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
