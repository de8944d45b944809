/*
 * Supplies a ProductLocalDataSource built on a ProductDao. get resolves the DAO from its provider
 * and forwards it to DataSourceModule.provideProductLocalDataSource, and the static helper checks
 * the result for null.
 */
package ru.calvotor.darkstore.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.calvotor.darkstore.featureproducts.data.source.ProductDao;
import ru.calvotor.darkstore.featureproducts.data.source.ProductLocalDataSource;

import javax.inject.Provider;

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
    // The DAO is fetched anew on every call and the resulting data source is not stored here.
    return provideProductLocalDataSource(module, daoProvider.get());
  }

  public static DataSourceModule_ProvideProductLocalDataSourceFactory create(
      DataSourceModule module, Provider<ProductDao> daoProvider) {
    return new DataSourceModule_ProvideProductLocalDataSourceFactory(module, daoProvider);
  }

  public static ProductLocalDataSource provideProductLocalDataSource(DataSourceModule instance,
      ProductDao productDao) {
    // A null data source from the module is reported as a NullPointerException with this message
    // instead of being returned.
    return Preconditions.checkNotNull(instance.provideProductLocalDataSource(productDao), "Cannot return null from a non-@Nullable @Provides method");
  }
}
