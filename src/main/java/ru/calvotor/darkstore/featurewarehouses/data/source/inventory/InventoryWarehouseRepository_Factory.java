/*
 * Dagger factory for InventoryWarehouseRepository. It pairs the remote data source shared with the
 * generic warehouse package with the inventory-specific local data source. get() pulls both from
 * their providers, remote first, and passes them to newInstance. The static create and newInstance
 * let a component either keep the factory or build the repository from ready objects.
 */
package ru.calvotor.darkstore.featurewarehouses.data.source.inventory;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.calvotor.darkstore.featurewarehouses.data.source.generic.WarehouseRemoteDataSource;

public final class InventoryWarehouseRepository_Factory implements Factory<InventoryWarehouseRepository> {
  private final Provider<WarehouseRemoteDataSource> remoteDataSourceProvider;

  private final Provider<InventoryWarehouseLocalDataSource> localDataSourceProvider;

  public InventoryWarehouseRepository_Factory(Provider<WarehouseRemoteDataSource> remoteDataSourceProvider,
      Provider<InventoryWarehouseLocalDataSource> localDataSourceProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.localDataSourceProvider = localDataSourceProvider;
  }

  @Override
  public InventoryWarehouseRepository get() {
    return newInstance(remoteDataSourceProvider.get(), localDataSourceProvider.get());
  }

  public static InventoryWarehouseRepository_Factory create(Provider<WarehouseRemoteDataSource> remoteDataSourceProvider,
      Provider<InventoryWarehouseLocalDataSource> localDataSourceProvider) {
    return new InventoryWarehouseRepository_Factory(remoteDataSourceProvider, localDataSourceProvider);
  }

  public static InventoryWarehouseRepository newInstance(WarehouseRemoteDataSource remoteDataSource,
      InventoryWarehouseLocalDataSource localDataSource) {
    return new InventoryWarehouseRepository(remoteDataSource, localDataSource);
  }
}
