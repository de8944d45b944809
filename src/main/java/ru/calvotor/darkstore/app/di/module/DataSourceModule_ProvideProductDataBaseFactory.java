/*
 * Builds a ProductDataBase from the application Context. get obtains the context from its provider
 * and passes it to the module's provideProductDataBase, with the static helper refusing null.
 */
package ru.calvotor.darkstore.app.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.calvotor.darkstore.featureproducts.data.source.ProductDataBase;

import javax.inject.Provider;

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
    // Each call reaches the module again. Single-instance behaviour is not enforced by this class.
    return provideProductDataBase(module, appContextProvider.get());
  }

  public static DataSourceModule_ProvideProductDataBaseFactory create(DataSourceModule module,
      Provider<Context> appContextProvider) {
    return new DataSourceModule_ProvideProductDataBaseFactory(module, appContextProvider);
  }

  public static ProductDataBase provideProductDataBase(DataSourceModule instance,
      Context appContext) {
    // Throws NullPointerException with the given message if the module returns null.
    return Preconditions.checkNotNull(instance.provideProductDataBase(appContext), "Cannot return null from a non-@Nullable @Provides method");
  }
}
