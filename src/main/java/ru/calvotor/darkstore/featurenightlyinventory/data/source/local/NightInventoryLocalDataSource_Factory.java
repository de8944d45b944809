/*
 * Lets Dagger build NightInventoryLocalDataSource objects: create wraps a DAO provider in a new
 * factory, and newInstance is the one place the constructor runs, used by get and also callable
 * directly when a DAO is already at hand.
 */
package ru.calvotor.darkstore.featurenightlyinventory.data.source.local;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies a NightInventoryLocalDataSource on each get() call, around the task DAO that
 * nightlyInventoryTaskDaoProvider returns at that moment.
 */
public final class NightInventoryLocalDataSource_Factory implements Factory<NightInventoryLocalDataSource> {
  private final Provider<NightlyInventoryTaskDao> nightlyInventoryTaskDaoProvider;

  public NightInventoryLocalDataSource_Factory(
      Provider<NightlyInventoryTaskDao> nightlyInventoryTaskDaoProvider) {
    this.nightlyInventoryTaskDaoProvider = nightlyInventoryTaskDaoProvider;
  }

  @Override
  public NightInventoryLocalDataSource get() {
    // The DAO is requested before construction, so the provider's own scoping decides whether data
    // sources share one DAO.
    return newInstance(nightlyInventoryTaskDaoProvider.get());
  }

  public static NightInventoryLocalDataSource_Factory create(
      Provider<NightlyInventoryTaskDao> nightlyInventoryTaskDaoProvider) {
    return new NightInventoryLocalDataSource_Factory(nightlyInventoryTaskDaoProvider);
  }

  public static NightInventoryLocalDataSource newInstance(
      NightlyInventoryTaskDao nightlyInventoryTaskDao) {
    return new NightInventoryLocalDataSource(nightlyInventoryTaskDao);
  }
}
