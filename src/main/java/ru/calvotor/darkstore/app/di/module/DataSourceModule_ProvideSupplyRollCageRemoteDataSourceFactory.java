/*
 * Supplies a SupplyRollCageRemoteDataSource that DataSourceModule builds from a SupplyRollCageApi.
 * The factory stores the module and the API provider once. On every get it resolves the API and
 * passes it through the static provide method, which rejects a null result.
 */
package ru.calvotor.darkstore.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.calvotor.darkstore.featuresupplyrollcage.data.source.remote.SupplyRollCageApi;
import ru.calvotor.darkstore.featuresupplyrollcage.data.source.remote.SupplyRollCageRemoteDataSource;

public final class DataSourceModule_ProvideSupplyRollCageRemoteDataSourceFactory implements Factory<SupplyRollCageRemoteDataSource> {
  private final DataSourceModule module;

  /**
   * Source of the API object; it is asked for the API in get, never in the constructor.
   */
  private final Provider<SupplyRollCageApi> remoteApiProvider;

  public DataSourceModule_ProvideSupplyRollCageRemoteDataSourceFactory(DataSourceModule module,
      Provider<SupplyRollCageApi> remoteApiProvider) {
    this.module = module;
    this.remoteApiProvider = remoteApiProvider;
  }

  @Override
  public SupplyRollCageRemoteDataSource get() {
    // The API is resolved first, so if that provider throws, the module is not called.
    return provideSupplyRollCageRemoteDataSource(module, remoteApiProvider.get());
  }

  public static DataSourceModule_ProvideSupplyRollCageRemoteDataSourceFactory create(
      DataSourceModule module, Provider<SupplyRollCageApi> remoteApiProvider) {
    return new DataSourceModule_ProvideSupplyRollCageRemoteDataSourceFactory(module, remoteApiProvider);
  }

  public static SupplyRollCageRemoteDataSource provideSupplyRollCageRemoteDataSource(
      DataSourceModule instance, SupplyRollCageApi remoteApi) {
    // Can be used without a factory instance when the caller already holds an API. A null from the
    // module becomes a NullPointerException.
    return Preconditions.checkNotNull(instance.provideSupplyRollCageRemoteDataSource(remoteApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
