/*
 * Wraps a SupplyDefectTaskDao into a SupplyDefectLocalDataSource through
 * DataSourceModule.provideSupplyDefectLocalDataSource. Its input type matches the output of the
 * task-DAO factory, giving a database, then DAO, then local source chain of types. Every get()
 * fetches the DAO again and calls the module method again.
 */
package ru.calvotor.darkstore.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.calvotor.darkstore.featuresupplydefects.data.source.local.SupplyDefectLocalDataSource;
import ru.calvotor.darkstore.featuresupplydefects.data.source.local.SupplyDefectTaskDao;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DataSourceModule_ProvideSupplyDefectLocalDataSourceFactory implements Factory<SupplyDefectLocalDataSource> {
  private final DataSourceModule module;

  private final Provider supplyDefectTaskDaoProvider;

  public DataSourceModule_ProvideSupplyDefectLocalDataSourceFactory(DataSourceModule module,
      Provider supplyDefectTaskDaoProvider) {
    this.module = module;
    this.supplyDefectTaskDaoProvider = supplyDefectTaskDaoProvider;
  }

  @Override
  public SupplyDefectLocalDataSource get() {
    // The raw provider's value is cast to SupplyDefectTaskDao. A provider of another type fails
    // here with ClassCastException before the module is called.
    return provideSupplyDefectLocalDataSource(module, (SupplyDefectTaskDao) supplyDefectTaskDaoProvider.get());
  }

  public static DataSourceModule_ProvideSupplyDefectLocalDataSourceFactory create(
      DataSourceModule module, Provider supplyDefectTaskDaoProvider) {
    return new DataSourceModule_ProvideSupplyDefectLocalDataSourceFactory(module, supplyDefectTaskDaoProvider);
  }

  public static SupplyDefectLocalDataSource provideSupplyDefectLocalDataSource(DataSourceModule instance,
      SupplyDefectTaskDao supplyDefectTaskDao) {
    // If the module returns null, this throws NullPointerException with the given message instead
    // of returning it.
    return Preconditions.checkNotNull(instance.provideSupplyDefectLocalDataSource(supplyDefectTaskDao), "Cannot return null from a non-@Nullable @Provides method");
  }
}
