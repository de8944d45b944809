/*
 * Supplies the DeliveryLocationDao by taking a DeliveryLocationDataBase from its provider and
 * asking DataSourceModule.provideLocationDeliveryDao for the DAO. get() resolves the database and
 * delegates to the static method, which rejects a null result.
 */
package ru.calvotor.darkstore.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.calvotor.darkstore.featureorder.data.source.db.DeliveryLocationDataBase;
import ru.calvotor.darkstore.featureorder.data.source.db.dao.DeliveryLocationDao;

import javax.inject.Provider;

public final class DataSourceModule_ProvideLocationDeliveryDaoFactory implements Factory<DeliveryLocationDao> {
  private final DataSourceModule module;

  private final Provider dataBaseProvider;

  public DataSourceModule_ProvideLocationDeliveryDaoFactory(DataSourceModule module,
      Provider dataBaseProvider) {
    this.module = module;
    this.dataBaseProvider = dataBaseProvider;
  }

  @Override
  public DeliveryLocationDao get() {
    // The database is fetched on every call, and the factory keeps neither the database nor the
    // DAO.
    return provideLocationDeliveryDao(module, (DeliveryLocationDataBase) dataBaseProvider.get());
  }

  public static DataSourceModule_ProvideLocationDeliveryDaoFactory create(DataSourceModule module,
      Provider dataBaseProvider) {
    return new DataSourceModule_ProvideLocationDeliveryDaoFactory(module, dataBaseProvider);
  }

  public static DeliveryLocationDao provideLocationDeliveryDao(DataSourceModule instance,
      DeliveryLocationDataBase dataBase) {
    // A null DAO from the module turns into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideLocationDeliveryDao(dataBase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
