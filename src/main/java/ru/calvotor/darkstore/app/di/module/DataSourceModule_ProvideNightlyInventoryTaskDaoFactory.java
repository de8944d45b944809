/*
 * Supplies the NightlyInventoryTaskDao by taking a NightlyInventoryDatabase from its provider and
 * asking DataSourceModule.provideNightlyInventoryTaskDao for the DAO. The database type matches
 * what the nightly inventory database factory returns, so that factory can serve as the provider
 * here.
 */
package ru.calvotor.darkstore.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.calvotor.darkstore.featurenightlyinventory.data.source.local.NightlyInventoryDatabase;
import ru.calvotor.darkstore.featurenightlyinventory.data.source.local.NightlyInventoryTaskDao;

import javax.inject.Provider;

public final class DataSourceModule_ProvideNightlyInventoryTaskDaoFactory implements Factory<NightlyInventoryTaskDao> {
  private final DataSourceModule module;

  private final Provider databaseProvider;

  public DataSourceModule_ProvideNightlyInventoryTaskDaoFactory(DataSourceModule module,
      Provider databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public NightlyInventoryTaskDao get() {
    // The database provider is asked on each call, and this class holds no DAO.
    return provideNightlyInventoryTaskDao(module, (NightlyInventoryDatabase) databaseProvider.get());
  }

  public static DataSourceModule_ProvideNightlyInventoryTaskDaoFactory create(
      DataSourceModule module, Provider databaseProvider) {
    return new DataSourceModule_ProvideNightlyInventoryTaskDaoFactory(module, databaseProvider);
  }

  public static NightlyInventoryTaskDao provideNightlyInventoryTaskDao(DataSourceModule instance,
      NightlyInventoryDatabase database) {
    // A null DAO from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideNightlyInventoryTaskDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
