/*
 * Builds a SupplyProductsRemoteDataSource for injection. get fetches the SupplyProductsApi from
 * apiProvider and hands it to DataSourceModule.provideSupplyProductRemoteDataSource, whose result
 * is null-checked before it is returned.
 */
package ru.calvotor.darkstore.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.calvotor.darkstore.featuresupply.data.source.remote.SupplyProductsApi;
import ru.calvotor.darkstore.featuresupply.data.source.remote.SupplyProductsRemoteDataSource;

public final class DataSourceModule_ProvideSupplyProductRemoteDataSourceFactory implements Factory<SupplyProductsRemoteDataSource> {
  private final DataSourceModule module;

  private final Provider<SupplyProductsApi> apiProvider;

  public DataSourceModule_ProvideSupplyProductRemoteDataSourceFactory(DataSourceModule module,
      Provider<SupplyProductsApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public SupplyProductsRemoteDataSource get() {
    // The API is requested again on every call, and this factory stores no result.
    return provideSupplyProductRemoteDataSource(module, apiProvider.get());
  }

  public static DataSourceModule_ProvideSupplyProductRemoteDataSourceFactory create(
      DataSourceModule module, Provider<SupplyProductsApi> apiProvider) {
    // Static equivalent of the constructor; it stores the module and provider without calling
    // either.
    return new DataSourceModule_ProvideSupplyProductRemoteDataSourceFactory(module, apiProvider);
  }

  public static SupplyProductsRemoteDataSource provideSupplyProductRemoteDataSource(
      DataSourceModule instance, SupplyProductsApi api) {
    // Can be called directly with an existing module and API, skipping the providers. It still
    // throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNull(instance.provideSupplyProductRemoteDataSource(api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
