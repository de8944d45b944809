/*
 * Produces a SupplyPackageTaskEntityDao by taking the SupplyPackageDatabase from its provider and
 * passing it to DataSourceModule.provideSupplyPackageTaskDao. The database provider is asked on
 * every get, so whether the DAO comes from a shared database depends on how that provider is
 * bound.
 */
package ru.calvotor.darkstore.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.calvotor.darkstore.featuresupply.data.source.local.SupplyPackageDatabase;
import ru.calvotor.darkstore.featuresupply.data.source.local.SupplyPackageTaskEntityDao;

public final class DataSourceModule_ProvideSupplyPackageTaskDaoFactory implements Factory<SupplyPackageTaskEntityDao> {
  private final DataSourceModule module;

  private final Provider<SupplyPackageDatabase> dataBaseProvider;

  public DataSourceModule_ProvideSupplyPackageTaskDaoFactory(DataSourceModule module,
      Provider<SupplyPackageDatabase> dataBaseProvider) {
    this.module = module;
    this.dataBaseProvider = dataBaseProvider;
  }

  @Override
  public SupplyPackageTaskEntityDao get() {
    // The constructor stores dataBaseProvider without a check, so a null provider would only fail
    // here, with a NullPointerException.
    return provideSupplyPackageTaskDao(module, dataBaseProvider.get());
  }

  public static DataSourceModule_ProvideSupplyPackageTaskDaoFactory create(DataSourceModule module,
      Provider<SupplyPackageDatabase> dataBaseProvider) {
    return new DataSourceModule_ProvideSupplyPackageTaskDaoFactory(module, dataBaseProvider);
  }

  public static SupplyPackageTaskEntityDao provideSupplyPackageTaskDao(DataSourceModule instance,
      SupplyPackageDatabase dataBase) {
    // A null DAO from the module becomes a NullPointerException with the given message instead of
    // being returned.
    return Preconditions.checkNotNull(instance.provideSupplyPackageTaskDao(dataBase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
