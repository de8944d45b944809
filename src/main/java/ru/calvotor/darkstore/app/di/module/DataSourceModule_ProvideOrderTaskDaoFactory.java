/*
 * Supplies an OrderTaskDao. On each get call it asks the database provider for an
 * OrderTaskDataBase and hands it to DataSourceModule.provideOrderTaskDao through the static
 * helper.
 */
package ru.calvotor.darkstore.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.calvotor.darkstore.featureorder.data.source.OrderTaskDao;
import ru.calvotor.darkstore.featureorder.data.source.OrderTaskDataBase;

import javax.inject.Provider;

public final class DataSourceModule_ProvideOrderTaskDaoFactory implements Factory<OrderTaskDao> {
  private final DataSourceModule module;

  private final Provider<OrderTaskDataBase> dataBaseProvider;

  public DataSourceModule_ProvideOrderTaskDaoFactory(DataSourceModule module,
      Provider<OrderTaskDataBase> dataBaseProvider) {
    this.module = module;
    this.dataBaseProvider = dataBaseProvider;
  }

  @Override
  public OrderTaskDao get() {
    // The database is fetched from its provider on every call, and this class keeps no reference
    // to the DAO it returns.
    return provideOrderTaskDao(module, dataBaseProvider.get());
  }

  public static DataSourceModule_ProvideOrderTaskDaoFactory create(DataSourceModule module,
      Provider<OrderTaskDataBase> dataBaseProvider) {
    return new DataSourceModule_ProvideOrderTaskDaoFactory(module, dataBaseProvider);
  }

  public static OrderTaskDao provideOrderTaskDao(DataSourceModule instance,
      OrderTaskDataBase dataBase) {
    // A null DAO from the module becomes a NullPointerException with this message instead of being
    // returned.
    return Preconditions.checkNotNull(instance.provideOrderTaskDao(dataBase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
