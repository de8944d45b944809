/*
 * Obtains a SupplyDefectTaskDao from a SupplyDefectDatabase via
 * DataSourceModule.provideSupplyDefectTaskDao. Each get() asks the database provider again and
 * calls the module method again.
 */
package ru.calvotor.darkstore.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.calvotor.darkstore.featuresupplydefects.data.source.local.SupplyDefectDatabase;
import ru.calvotor.darkstore.featuresupplydefects.data.source.local.SupplyDefectTaskDao;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DataSourceModule_ProvideSupplyDefectTaskDaoFactory implements Factory<SupplyDefectTaskDao> {
  private final DataSourceModule module;

  // Supplies the database whose DAO is requested; its value is cast to SupplyDefectDatabase in
  // get().
  private final Provider databaseProvider;

  public DataSourceModule_ProvideSupplyDefectTaskDaoFactory(DataSourceModule module,
      Provider databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public SupplyDefectTaskDao get() {
    // The cast fails with ClassCastException if the provider yields something other than a
    // SupplyDefectDatabase.
    return provideSupplyDefectTaskDao(module, (SupplyDefectDatabase) databaseProvider.get());
  }

  public static DataSourceModule_ProvideSupplyDefectTaskDaoFactory create(DataSourceModule module,
      Provider databaseProvider) {
    return new DataSourceModule_ProvideSupplyDefectTaskDaoFactory(module, databaseProvider);
  }

  public static SupplyDefectTaskDao provideSupplyDefectTaskDao(DataSourceModule instance,
      SupplyDefectDatabase database) {
    // Throws NullPointerException with this message if the module hands back a null DAO.
    return Preconditions.checkNotNull(instance.provideSupplyDefectTaskDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
