/*
 * Builds the ProductDataBase from an Android Context taken from its provider and leaves the
 * construction to DataSourceModule.provideProductDataBase. Its type is the start of the product
 * chain: database, then DAO, then local data source, then repository.
 */
package app.obvorio.hive.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.calvotor.darkstore.featureproducts.data.source.ProductDataBase;

public final class DataSourceModule_ProvideProductDataBaseFactory implements Factory<ProductDataBase> {
  private final DataSourceModule module;

  private final Provider<Context> appContextProvider;

  public DataSourceModule_ProvideProductDataBaseFactory(DataSourceModule module,
      Provider<Context> appContextProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public ProductDataBase get() {
    // The Context is requested and the module called on every get. A null database becomes
    // NullPointerException.
    return Preconditions.checkNotNull(module.provideProductDataBase(appContextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProductDataBase> create(DataSourceModule module,
      Provider<Context> appContextProvider) {
    return new DataSourceModule_ProvideProductDataBaseFactory(module, appContextProvider);
  }
}
