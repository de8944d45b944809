/*
 * Turns a SupplyDefectApi into a SupplyDefectRemoteDataSource through
 * DataSourceModule.provideSupplyDefectRemoteDataSource. Each call to get() fetches the api again
 * and calls the module method again.
 */
package ru.calvotor.darkstore.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.calvotor.darkstore.featuresupplydefects.data.source.remote.SupplyDefectApi;
import ru.calvotor.darkstore.featuresupplydefects.data.source.remote.SupplyDefectRemoteDataSource;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DataSourceModule_ProvideSupplyDefectRemoteDataSourceFactory implements Factory<SupplyDefectRemoteDataSource> {
  private final DataSourceModule module;

  private final Provider apiProvider;

  public DataSourceModule_ProvideSupplyDefectRemoteDataSourceFactory(DataSourceModule module,
      Provider apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public SupplyDefectRemoteDataSource get() {
    // The api arrives untyped from a raw provider and is cast. A mismatched binding throws
    // ClassCastException before the module runs.
    return provideSupplyDefectRemoteDataSource(module, (SupplyDefectApi) apiProvider.get());
  }

  public static DataSourceModule_ProvideSupplyDefectRemoteDataSourceFactory create(
      DataSourceModule module, Provider apiProvider) {
    return new DataSourceModule_ProvideSupplyDefectRemoteDataSourceFactory(module, apiProvider);
  }

  public static SupplyDefectRemoteDataSource provideSupplyDefectRemoteDataSource(
      DataSourceModule instance, SupplyDefectApi api) {
    // Guards against a null from the module by throwing NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideSupplyDefectRemoteDataSource(api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
