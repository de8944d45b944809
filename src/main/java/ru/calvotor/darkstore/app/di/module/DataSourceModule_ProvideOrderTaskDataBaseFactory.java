/*
 * Builds an OrderTaskDataBase from the application Context. get reads the context provider and
 * passes the value to the module's provideOrderTaskDataBase through the static helper.
 */
package ru.calvotor.darkstore.app.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.calvotor.darkstore.featureorder.data.source.OrderTaskDataBase;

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
    // Nothing is cached here, so each get call reaches the module again. This class does not by
    // itself limit the app to one database instance.
    return provideOrderTaskDataBase(module, appContextProvider.get());
  }

  public static DataSourceModule_ProvideOrderTaskDataBaseFactory create(DataSourceModule module,
      Provider<Context> appContextProvider) {
    return new DataSourceModule_ProvideOrderTaskDataBaseFactory(module, appContextProvider);
  }

  public static OrderTaskDataBase provideOrderTaskDataBase(DataSourceModule instance,
      Context appContext) {
    // Throws NullPointerException with this message if the module returns null, so callers can
    // rely on a non-null database.
    return Preconditions.checkNotNull(instance.provideOrderTaskDataBase(appContext), "Cannot return null from a non-@Nullable @Provides method");
  }
}
