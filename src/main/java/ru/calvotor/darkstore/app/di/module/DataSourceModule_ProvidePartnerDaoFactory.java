/*
 * Provides a PartnerDao. On each get call the stored PartnerDataBase provider is read and its
 * value passed to DataSourceModule.providePartnerDao via the static helper.
 */
package ru.calvotor.darkstore.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.calvotor.darkstore.featureorder.data.source.PartnerDao;
import ru.calvotor.darkstore.featureorder.data.source.PartnerDataBase;

import javax.inject.Provider;

public final class DataSourceModule_ProvidePartnerDaoFactory implements Factory<PartnerDao> {
  private final DataSourceModule module;

  private final Provider<PartnerDataBase> dataBaseProvider;

  public DataSourceModule_ProvidePartnerDaoFactory(DataSourceModule module,
      Provider<PartnerDataBase> dataBaseProvider) {
    this.module = module;
    this.dataBaseProvider = dataBaseProvider;
  }

  @Override
  public PartnerDao get() {
    // No DAO is retained between calls, so each get goes through the database provider and the
    // module again.
    return providePartnerDao(module, dataBaseProvider.get());
  }

  public static DataSourceModule_ProvidePartnerDaoFactory create(DataSourceModule module,
      Provider<PartnerDataBase> dataBaseProvider) {
    return new DataSourceModule_ProvidePartnerDaoFactory(module, dataBaseProvider);
  }

  public static PartnerDao providePartnerDao(DataSourceModule instance, PartnerDataBase dataBase) {
    // A null return from the module is converted into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providePartnerDao(dataBase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
