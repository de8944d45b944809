/*
 * Yields the OrderTaskDao by resolving an OrderTaskDataBase and passing it to
 * DataSourceModule.provideOrderTaskDao. The DAO type it returns is the input the
 * OrderLocalRepository factory expects. Resolution happens on each get, never at construction.
 */
package app.obvorio.hive.di.module;

import app.obvorio.featureorder.data.source.OrderTaskDao;
import app.obvorio.featureorder.data.source.OrderTaskDataBase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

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
    // A null result from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideOrderTaskDao(dataBaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OrderTaskDao> create(DataSourceModule module,
      Provider<OrderTaskDataBase> dataBaseProvider) {
    return new DataSourceModule_ProvideOrderTaskDaoFactory(module, dataBaseProvider);
  }
}
