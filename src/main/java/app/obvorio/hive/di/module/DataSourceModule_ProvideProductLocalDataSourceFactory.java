/*
 * Wraps a ProductDao into a ProductLocalDataSource through
 * DataSourceModule.provideProductLocalDataSource. Its output is the second argument of the product
 * repository factory, where it is paired with the remote source.
 */
package app.obvorio.hive.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.calvotor.darkstore.featureproducts.data.source.ProductDao;
import ru.calvotor.darkstore.featureproducts.data.source.ProductLocalDataSource;

public final class DataSourceModule_ProvideProductLocalDataSourceFactory implements Factory<ProductLocalDataSource> {
  private final DataSourceModule module;

  private final Provider<ProductDao> daoProvider;

  public DataSourceModule_ProvideProductLocalDataSourceFactory(DataSourceModule module,
      Provider<ProductDao> daoProvider) {
    this.module = module;
    this.daoProvider = daoProvider;
  }

  @Override
  public ProductLocalDataSource get() {
    // The DAO is resolved on each call, and a null result from the module triggers
    // NullPointerException.
    return Preconditions.checkNotNull(module.provideProductLocalDataSource(daoProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut for the constructor.
   */
  public static Factory<ProductLocalDataSource> create(
      DataSourceModule module, Provider<ProductDao> daoProvider) {
    return new DataSourceModule_ProvideProductLocalDataSourceFactory(module, daoProvider);
  }
}
