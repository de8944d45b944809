/*
 * Obtains a ParcelPlacementTaskDao from a ParcelPlacementDatabase. get asks the database provider
 * for the database, then DataSourceModule.provideParcelPlacementTaskDao turns it into the DAO, and
 * the static helper checks the result for null.
 */
package ru.calvotor.darkstore.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.calvotor.darkstore.featureparcelplacement.data.source.local.ParcelPlacementDatabase;
import ru.calvotor.darkstore.featureparcelplacement.data.source.local.ParcelPlacementTaskDao;

import javax.inject.Provider;

public final class DataSourceModule_ProvideParcelPlacementTaskDaoFactory implements Factory<ParcelPlacementTaskDao> {
  private final DataSourceModule module;

  private final Provider<ParcelPlacementDatabase> databaseProvider;

  public DataSourceModule_ProvideParcelPlacementTaskDaoFactory(DataSourceModule module,
      Provider<ParcelPlacementDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ParcelPlacementTaskDao get() {
    // The database is requested through its provider every time. Whether that yields the same
    // database each time is decided by that provider, not here.
    return provideParcelPlacementTaskDao(module, databaseProvider.get());
  }

  public static DataSourceModule_ProvideParcelPlacementTaskDaoFactory create(DataSourceModule module,
      Provider<ParcelPlacementDatabase> databaseProvider) {
    return new DataSourceModule_ProvideParcelPlacementTaskDaoFactory(module, databaseProvider);
  }

  public static ParcelPlacementTaskDao provideParcelPlacementTaskDao(DataSourceModule instance,
      ParcelPlacementDatabase database) {
    // Rejects a null DAO from the module by throwing NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideParcelPlacementTaskDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
