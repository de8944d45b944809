/*
 * Dagger factory for SupplyRollCageLocalDataSource that takes a SupplyRollCageTaskDao provider and
 * builds a new data source on each call to get.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.data.source.local;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SupplyRollCageLocalDataSource_Factory implements Factory<SupplyRollCageLocalDataSource> {
  private final Provider<SupplyRollCageTaskDao> supplyRollCageTaskDaoProvider;

  public SupplyRollCageLocalDataSource_Factory(
      Provider<SupplyRollCageTaskDao> supplyRollCageTaskDaoProvider) {
    this.supplyRollCageTaskDaoProvider = supplyRollCageTaskDaoProvider;
  }

  @Override
  public SupplyRollCageLocalDataSource get() {
    // The DAO is resolved from its provider at each call, not captured at construction time, so
    // whatever scope the DAO binding has decides whether instances are shared.
    return newInstance(supplyRollCageTaskDaoProvider.get());
  }

  public static SupplyRollCageLocalDataSource_Factory create(
      Provider<SupplyRollCageTaskDao> supplyRollCageTaskDaoProvider) {
    return new SupplyRollCageLocalDataSource_Factory(supplyRollCageTaskDaoProvider);
  }

  public static SupplyRollCageLocalDataSource newInstance(
      SupplyRollCageTaskDao supplyRollCageTaskDao) {
    return new SupplyRollCageLocalDataSource(supplyRollCageTaskDao);
  }
}
