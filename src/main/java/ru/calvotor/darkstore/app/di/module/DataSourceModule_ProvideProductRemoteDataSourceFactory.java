/*
 * Supplies a ProductRemoteDataSource built on a ProductApi. get takes the API from its provider
 * and passes it to DataSourceModule.provideProductRemoteDataSource, with a null check on the
 * result in the static helper.
 */
package ru.calvotor.darkstore.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.calvotor.darkstore.featureproducts.data.ProductApi;
import ru.calvotor.darkstore.featureproducts.data.source.ProductRemoteDataSource;

import javax.inject.Provider;

public final class DataSourceModule_ProvideProductRemoteDataSourceFactory implements Factory<ProductRemoteDataSource> {
  private final DataSourceModule module;

  private final Provider<ProductApi> apiProvider;

  public DataSourceModule_ProvideProductRemoteDataSourceFactory(DataSourceModule module,
      Provider<ProductApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public ProductRemoteDataSource get() {
    // The API object is requested through its provider on each call. This class keeps no reference
    // to the data source it returns.
    return provideProductRemoteDataSource(module, apiProvider.get());
  }

  public static DataSourceModule_ProvideProductRemoteDataSourceFactory create(
      DataSourceModule module, Provider<ProductApi> apiProvider) {
    return new DataSourceModule_ProvideProductRemoteDataSourceFactory(module, apiProvider);
  }

  public static ProductRemoteDataSource provideProductRemoteDataSource(DataSourceModule instance,
      ProductApi productApi) {
    // Throws NullPointerException with this message if the module produces null, so get never
    // returns null.
    return Preconditions.checkNotNull(instance.provideProductRemoteDataSource(productApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
