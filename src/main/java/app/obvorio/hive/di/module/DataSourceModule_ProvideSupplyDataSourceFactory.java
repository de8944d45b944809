/*
 * Produces a SupplyDataSource from a SupplyApi, a Retrofit instance and a ProductRepository by
 * passing all three to DataSourceModule.provideSupplyDataSource. The product repository comes from
 * a separate products feature package, so every get() here also calls that repository's provider.
 * Dependencies are looked up only inside get(), and nothing is cached between calls.
 */
package app.obvorio.hive.di.module;

import app.obvorio.featuresupply.data.SupplyApi;
import app.obvorio.featuresupply.data.SupplyDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.calvotor.darkstore.featureproducts.data.source.ProductRepository;

public final class DataSourceModule_ProvideSupplyDataSourceFactory implements Factory<SupplyDataSource> {
  private final DataSourceModule module;

  private final Provider<SupplyApi> apiProvider;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  public DataSourceModule_ProvideSupplyDataSourceFactory(DataSourceModule module,
      Provider<SupplyApi> apiProvider, Provider<Retrofit> retrofitProvider,
      Provider<ProductRepository> productRepositoryProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.retrofitProvider = retrofitProvider;
    this.productRepositoryProvider = productRepositoryProvider;
  }

  @Override
  public SupplyDataSource get() {
    // Lookups run in the order api, Retrofit, then repository; an exception from any of them skips
    // the module call, and a null from the module becomes a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(module.provideSupplyDataSource(apiProvider.get(), retrofitProvider.get(), productRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SupplyDataSource> create(DataSourceModule module,
      Provider<SupplyApi> apiProvider, Provider<Retrofit> retrofitProvider,
      Provider<ProductRepository> productRepositoryProvider) {
    return new DataSourceModule_ProvideSupplyDataSourceFactory(module, apiProvider, retrofitProvider, productRepositoryProvider);
  }
}
