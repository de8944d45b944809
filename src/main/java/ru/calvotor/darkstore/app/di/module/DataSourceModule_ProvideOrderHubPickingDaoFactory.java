/*
 * Supplies the PickingConsolidationDao by taking an OrderTaskDataBase from its provider and asking
 * DataSourceModule.provideOrderHubPickingDao for the DAO. get() resolves the database and
 * delegates to the static method, which rejects a null result.
 */
package ru.calvotor.darkstore.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.calvotor.darkstore.featureorder.data.source.OrderTaskDataBase;
import ru.calvotor.darkstore.featureorder.data.source.PickingConsolidationDao;

import javax.inject.Provider;

public final class DataSourceModule_ProvideOrderHubPickingDaoFactory implements Factory<PickingConsolidationDao> {
  private final DataSourceModule module;

  private final Provider dataBaseProvider;

  public DataSourceModule_ProvideOrderHubPickingDaoFactory(DataSourceModule module,
      Provider dataBaseProvider) {
    this.module = module;
    this.dataBaseProvider = dataBaseProvider;
  }

  @Override
  public PickingConsolidationDao get() {
    // The database provider is asked on every call, and the factory keeps neither the database nor
    // the DAO.
    return provideOrderHubPickingDao(module, (OrderTaskDataBase) dataBaseProvider.get());
  }

  public static DataSourceModule_ProvideOrderHubPickingDaoFactory create(DataSourceModule module,
      Provider dataBaseProvider) {
    return new DataSourceModule_ProvideOrderHubPickingDaoFactory(module, dataBaseProvider);
  }

  public static PickingConsolidationDao provideOrderHubPickingDao(DataSourceModule instance,
      OrderTaskDataBase dataBase) {
    // A null DAO from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideOrderHubPickingDao(dataBase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
