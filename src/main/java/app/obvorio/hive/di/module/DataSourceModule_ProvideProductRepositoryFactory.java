/*
 * Produces the ProductRepository by combining a ProductRemoteDataSource and a
 * ProductLocalDataSource through DataSourceModule.provideProductRepository. The repository type is
 * what the inventory repository factory takes as its product dependency, so the product chain
 * feeds inventory. The constructor only stores providers, and every get resolves both sources and
 * calls the module again.
 */
package app.obvorio.hive.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.calvotor.darkstore.featureproducts.data.source.ProductLocalDataSource;
import ru.calvotor.darkstore.featureproducts.data.source.ProductRemoteDataSource;
import ru.calvotor.darkstore.featureproducts.data.source.ProductRepository;

public final class DataSourceModule_ProvideProductRepositoryFactory implements Factory<ProductRepository> {
  private final DataSourceModule module;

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
    // The remote source is requested before the local one. If the module returns null,
    // checkNotNull throws NullPointerException with the given message.
    return Preconditions.checkNotNull(module.provideProductRepository(remoteDataSourceProvider.get(), localDataSourceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creator that returns the factory behind the Factory interface.
   */
  public static Factory<ProductRepository> create(DataSourceModule module,
      Provider<ProductRemoteDataSource> remoteDataSourceProvider,
      Provider<ProductLocalDataSource> localDataSourceProvider) {
    return new DataSourceModule_ProvideProductRepositoryFactory(module, remoteDataSourceProvider, localDataSourceProvider);
  }
}
