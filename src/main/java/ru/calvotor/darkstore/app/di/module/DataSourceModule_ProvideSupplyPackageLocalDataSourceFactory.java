/*
 * Builds a SupplyPackageLocalDataSource from a SupplyPackageTaskEntityDao using
 * DataSourceModule.provideSupplyPackageLocalDataSource. Its input type is the DAO, so that DAO
 * must be bound wherever this factory is used. Each get() fetches the DAO again and calls the
 * module method again.
 */
package ru.calvotor.darkstore.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.calvotor.darkstore.featuresupply.data.source.local.SupplyPackageLocalDataSource;
import ru.calvotor.darkstore.featuresupply.data.source.local.SupplyPackageTaskEntityDao;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DataSourceModule_ProvideSupplyPackageLocalDataSourceFactory implements Factory<SupplyPackageLocalDataSource> {
  private final DataSourceModule module;

  // Supplies the DAO that the local data source wraps; it is cast to SupplyPackageTaskEntityDao in
  // get().
  private final Provider supplyPackageTaskEntityDaoProvider;

  public DataSourceModule_ProvideSupplyPackageLocalDataSourceFactory(DataSourceModule module,
      Provider supplyPackageTaskEntityDaoProvider) {
    this.module = module;
    this.supplyPackageTaskEntityDaoProvider = supplyPackageTaskEntityDaoProvider;
  }

  @Override
  public SupplyPackageLocalDataSource get() {
    // The cast throws ClassCastException if the bound provider returns another type, and the
    // module is then not invoked.
    return provideSupplyPackageLocalDataSource(module, (SupplyPackageTaskEntityDao) supplyPackageTaskEntityDaoProvider.get());
  }

  public static DataSourceModule_ProvideSupplyPackageLocalDataSourceFactory create(
      DataSourceModule module,
      Provider supplyPackageTaskEntityDaoProvider) {
    return new DataSourceModule_ProvideSupplyPackageLocalDataSourceFactory(module, supplyPackageTaskEntityDaoProvider);
  }

  public static SupplyPackageLocalDataSource provideSupplyPackageLocalDataSource(
      DataSourceModule instance, SupplyPackageTaskEntityDao supplyPackageTaskEntityDao) {
    // The module's result is null-checked, and a null ends in a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.provideSupplyPackageLocalDataSource(supplyPackageTaskEntityDao), "Cannot return null from a non-@Nullable @Provides method");
  }
}
