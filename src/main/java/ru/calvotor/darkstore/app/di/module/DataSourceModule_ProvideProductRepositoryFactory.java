/*
 * Combines a remote and a local product data source into a ProductRepository. get resolves the
 * remote provider first and the local one second, then passes both to
 * DataSourceModule.provideProductRepository. The static helper rejects a null result.
 */
package ru.calvotor.darkstore.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.calvotor.darkstore.featureproducts.data.source.ProductLocalDataSource;
import ru.calvotor.darkstore.featureproducts.data.source.ProductRemoteDataSource;
import ru.calvotor.darkstore.featureproducts.data.source.ProductRepository;

import javax.inject.Provider;

public final class DataSourceModule_ProvideProductRepositoryFactory implements Factory<ProductRepository> {
  private final DataSourceModule module;

  /**
   * Stored before the local source and listed first in every signature here, matching the
   * parameter order of the module method.
   */
  private final Provider<ProductRemoteDataSource> remoteDataSourceProvider;

  private final Provider<ProductLocalDataSource> localDataSourceProvider;

  public DataSourceModule_ProvideProductRepositoryFactory(DataSourceModule module,
      Provider<ProductRemoteDataSource> remoteDataSourceProvider,
      Provider<ProductLocalDataSource> localDataSourceProvider) {
    this.module = module;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.localDataSourceProvider = localDataSourceProvider;
  }

  @Override
  public ProductRepository get() {
    // Left-to-right evaluation means the remote source is obtained before the local one. An
    // exception from the remote provider prevents the local provider from being called.
    return provideProductRepository(module, remoteDataSourceProvider.get(), localDataSourceProvider.get());
  }

  public static DataSourceModule_ProvideProductRepositoryFactory create(DataSourceModule module,
      Provider<ProductRemoteDataSource> remoteDataSourceProvider,
      Provider<ProductLocalDataSource> localDataSourceProvider) {
    return new DataSourceModule_ProvideProductRepositoryFactory(module, remoteDataSourceProvider, localDataSourceProvider);
  }

  public static ProductRepository provideProductRepository(DataSourceModule instance,
      ProductRemoteDataSource remoteDataSource, ProductLocalDataSource localDataSource) {
    // A null repository from the module is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideProductRepository(remoteDataSource, localDataSource), "Cannot return null from a non-@Nullable @Provides method");
  }
}
