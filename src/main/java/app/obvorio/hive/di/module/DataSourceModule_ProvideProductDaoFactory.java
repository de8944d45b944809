/*
 * Provides the ProductDao by pulling a ProductDataBase from its provider and passing it to
 * DataSourceModule.provideProductDao. The returned DAO type is the only input of the product local
 * data source factory. Resolution is deferred until get is called.
 */
package app.obvorio.hive.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.calvotor.darkstore.featureproducts.data.source.ProductDao;
import ru.calvotor.darkstore.featureproducts.data.source.ProductDataBase;

public final class DataSourceModule_ProvideProductDaoFactory implements Factory<ProductDao> {
  private final DataSourceModule module;

  private final Provider<ProductDataBase> dataBaseProvider;

  public DataSourceModule_ProvideProductDaoFactory(DataSourceModule module,
      Provider<ProductDataBase> dataBaseProvider) {
    this.module = module;
    this.dataBaseProvider = dataBaseProvider;
  }

  @Override
  public ProductDao get() {
    // Each call resolves the database again, and a null result from the module raises
    // NullPointerException.
    return Preconditions.checkNotNull(module.provideProductDao(dataBaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProductDao> create(DataSourceModule module,
      Provider<ProductDataBase> dataBaseProvider) {
    return new DataSourceModule_ProvideProductDaoFactory(module, dataBaseProvider);
  }
}
