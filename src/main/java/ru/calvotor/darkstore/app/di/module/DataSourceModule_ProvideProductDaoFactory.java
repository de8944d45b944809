/*
 * Provides a ProductDao. get pulls a ProductDataBase from its provider and hands it to
 * DataSourceModule.provideProductDao through the static helper, which checks the result for null.
 */
package ru.calvotor.darkstore.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.calvotor.darkstore.featureproducts.data.source.ProductDao;
import ru.calvotor.darkstore.featureproducts.data.source.ProductDataBase;

import javax.inject.Provider;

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
    // Nothing is cached, so the database provider and the module are consulted on each call.
    return provideProductDao(module, dataBaseProvider.get());
  }

  public static DataSourceModule_ProvideProductDaoFactory create(DataSourceModule module,
      Provider<ProductDataBase> dataBaseProvider) {
    return new DataSourceModule_ProvideProductDaoFactory(module, dataBaseProvider);
  }

  public static ProductDao provideProductDao(DataSourceModule instance, ProductDataBase dataBase) {
    // Converts a null DAO from the module into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideProductDao(dataBase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
