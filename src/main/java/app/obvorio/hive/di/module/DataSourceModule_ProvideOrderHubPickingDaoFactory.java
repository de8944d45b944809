/*
 * Provides the PickingConsolidationDao by taking an OrderTaskDataBase from its provider and
 * passing it to the module's provideOrderHubPickingDao. The OrderTaskDao factory takes the same
 * database type as its input.
 */
package app.obvorio.hive.di.module;

import app.obvorio.featureorder.data.source.OrderTaskDataBase;
import app.obvorio.featureorder.data.source.PickingConsolidationDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataSourceModule_ProvideOrderHubPickingDaoFactory implements Factory<PickingConsolidationDao> {
  private final DataSourceModule module;

  private final Provider<OrderTaskDataBase> dataBaseProvider;

  public DataSourceModule_ProvideOrderHubPickingDaoFactory(DataSourceModule module,
      Provider<OrderTaskDataBase> dataBaseProvider) {
    this.module = module;
    this.dataBaseProvider = dataBaseProvider;
  }

  @Override
  public PickingConsolidationDao get() {
    // The database is looked up again on each get, and a null DAO ends in NullPointerException.
    return Preconditions.checkNotNull(module.provideOrderHubPickingDao(dataBaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PickingConsolidationDao> create(DataSourceModule module,
      Provider<OrderTaskDataBase> dataBaseProvider) {
    return new DataSourceModule_ProvideOrderHubPickingDaoFactory(module, dataBaseProvider);
  }
}
