/*
 * Dagger factory that builds an InventoryWarehouseLocalDataSource from the InventoryWarehouseDao
 * given by its provider on each get(); newInstance does the same from a DAO the caller already
 * has.
 */
package ru.calvotor.darkstore.featurewarehouses.data.source.inventory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InventoryWarehouseLocalDataSource_Factory implements Factory<InventoryWarehouseLocalDataSource> {
  private final Provider<InventoryWarehouseDao> daoProvider;

  public InventoryWarehouseLocalDataSource_Factory(Provider<InventoryWarehouseDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public InventoryWarehouseLocalDataSource get() {
    return newInstance(daoProvider.get());
  }

  public static InventoryWarehouseLocalDataSource_Factory create(Provider<InventoryWarehouseDao> daoProvider) {
    return new InventoryWarehouseLocalDataSource_Factory(daoProvider);
  }

  public static InventoryWarehouseLocalDataSource newInstance(InventoryWarehouseDao dao) {
    return new InventoryWarehouseLocalDataSource(dao);
  }
}
