/*
 * Creates the OrderTaskDataBase from an Android Context supplied by its provider and delegates the
 * work to DataSourceModule.provideOrderTaskDataBase. This database type is the input for both the
 * OrderTaskDao factory and the PickingConsolidationDao factory.
 */
package app.obvorio.hive.di.module;

import android.content.Context;

import app.obvorio.featureorder.data.source.OrderTaskDataBase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataSourceModule_ProvideOrderTaskDataBaseFactory implements Factory<OrderTaskDataBase> {
  private final DataSourceModule module;

  private final Provider<Context> appContextProvider;

  public DataSourceModule_ProvideOrderTaskDataBaseFactory(DataSourceModule module,
      Provider<Context> appContextProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public OrderTaskDataBase get() {
    // The Context is fetched and the module invoked again on every call. A null database throws
    // NullPointerException.
    return Preconditions.checkNotNull(module.provideOrderTaskDataBase(appContextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OrderTaskDataBase> create(DataSourceModule module,
      Provider<Context> appContextProvider) {
    return new DataSourceModule_ProvideOrderTaskDataBaseFactory(module, appContextProvider);
  }
}
