/*
 * Returns a SupplyRollCageTaskDao obtained from a SupplyRollCageDatabase. get resolves the
 * database through databaseProvider and asks DataSourceModule.provideSupplyRollCageTaskDao for the
 * DAO, which is null-checked before it is returned.
 */
package ru.calvotor.darkstore.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.calvotor.darkstore.featuresupplyrollcage.data.source.local.SupplyRollCageDatabase;
import ru.calvotor.darkstore.featuresupplyrollcage.data.source.local.SupplyRollCageTaskDao;

public final class DataSourceModule_ProvideSupplyRollCageTaskDaoFactory implements Factory<SupplyRollCageTaskDao> {
  private final DataSourceModule module;

  private final Provider<SupplyRollCageDatabase> databaseProvider;

  public DataSourceModule_ProvideSupplyRollCageTaskDaoFactory(DataSourceModule module,
      Provider<SupplyRollCageDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public SupplyRollCageTaskDao get() {
    // The database is fetched on each call; whether it is the same database each time depends on
    // how databaseProvider is bound.
    return provideSupplyRollCageTaskDao(module, databaseProvider.get());
  }

  public static DataSourceModule_ProvideSupplyRollCageTaskDaoFactory create(
      DataSourceModule module, Provider<SupplyRollCageDatabase> databaseProvider) {
    // Only builds the factory; neither the module nor the provider is used yet.
    return new DataSourceModule_ProvideSupplyRollCageTaskDaoFactory(module, databaseProvider);
  }

  public static SupplyRollCageTaskDao provideSupplyRollCageTaskDao(DataSourceModule instance,
      SupplyRollCageDatabase database) {
    // Throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideSupplyRollCageTaskDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
