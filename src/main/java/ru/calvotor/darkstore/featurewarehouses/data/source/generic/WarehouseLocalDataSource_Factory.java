/*
 * Dagger factory that builds a WarehouseLocalDataSource around the WarehouseDao taken from its
 * provider on each get() call; newInstance builds one from a DAO the caller already holds.
 */
package ru.calvotor.darkstore.featurewarehouses.data.source.generic;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WarehouseLocalDataSource_Factory implements Factory<WarehouseLocalDataSource> {
  private final Provider<WarehouseDao> daoProvider;

  public WarehouseLocalDataSource_Factory(Provider<WarehouseDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public WarehouseLocalDataSource get() {
    return newInstance(daoProvider.get());
  }

  public static WarehouseLocalDataSource_Factory create(Provider<WarehouseDao> daoProvider) {
    return new WarehouseLocalDataSource_Factory(daoProvider);
  }

  public static WarehouseLocalDataSource newInstance(WarehouseDao dao) {
    return new WarehouseLocalDataSource(dao);
  }
}
