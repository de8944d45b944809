/*
 * Creates a SupplyPackageRemoteDataSource from a SupplyPackageApi via
 * DataSourceModule.provideSupplyPackageRemoteDataSource. Each get() queries the api provider again
 * and calls the module method again.
 */
package ru.calvotor.darkstore.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.calvotor.darkstore.featuresupply.data.source.remote.SupplyPackageApi;
import ru.calvotor.darkstore.featuresupply.data.source.remote.SupplyPackageRemoteDataSource;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DataSourceModule_ProvideSupplyPackageRemoteDataSourceFactory implements Factory<SupplyPackageRemoteDataSource> {
  private final DataSourceModule module;

  private final Provider apiProvider;

  public DataSourceModule_ProvideSupplyPackageRemoteDataSourceFactory(DataSourceModule module,
      Provider apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public SupplyPackageRemoteDataSource get() {
    // The api comes from a raw provider and is cast. A mismatched binding throws
    // ClassCastException here, before the module runs.
    return provideSupplyPackageRemoteDataSource(module, (SupplyPackageApi) apiProvider.get());
  }

  public static DataSourceModule_ProvideSupplyPackageRemoteDataSourceFactory create(
      DataSourceModule module, Provider apiProvider) {
    return new DataSourceModule_ProvideSupplyPackageRemoteDataSourceFactory(module, apiProvider);
  }

  public static SupplyPackageRemoteDataSource provideSupplyPackageRemoteDataSource(
      DataSourceModule instance, SupplyPackageApi api) {
    // Stops a null from provideSupplyPackageRemoteDataSource by throwing NullPointerException with
    // this message.
    return Preconditions.checkNotNull(instance.provideSupplyPackageRemoteDataSource(api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
