/*
 * Provides the ProductRemoteDataSource from a ProductApi and a Retrofit instance, both delivered
 * by providers, and leaves the assembly to the module. Its result is the first argument of the
 * product repository factory. Nothing is fetched until get is called.
 */
package app.obvorio.hive.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.calvotor.darkstore.featureproducts.data.ProductApi;
import ru.calvotor.darkstore.featureproducts.data.source.ProductRemoteDataSource;

public final class DataSourceModule_ProvideProductRemoteDataSourceFactory implements Factory<ProductRemoteDataSource> {
  private final DataSourceModule module;

  private final Provider<ProductApi> apiProvider;

  /**
   * Retrofit is injected alongside the already built ProductApi and handed to the module as the
   * second argument.
   */
  private final Provider<Retrofit> retrofitProvider;

  public DataSourceModule_ProvideProductRemoteDataSourceFactory(DataSourceModule module,
      Provider<ProductApi> apiProvider, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ProductRemoteDataSource get() {
    // The api is resolved before Retrofit because arguments are evaluated left to right. A null
    // output throws NullPointerException.
    return Preconditions.checkNotNull(module.provideProductRemoteDataSource(apiProvider.get(), retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProductRemoteDataSource> create(
      DataSourceModule module, Provider<ProductApi> apiProvider,
      Provider<Retrofit> retrofitProvider) {
    return new DataSourceModule_ProvideProductRemoteDataSourceFactory(module, apiProvider, retrofitProvider);
  }
}
