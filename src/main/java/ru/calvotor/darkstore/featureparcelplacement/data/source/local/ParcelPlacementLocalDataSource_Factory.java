/*
 * Dagger factory that builds a ParcelPlacementLocalDataSource around the DAO. Unlike the view
 * model factories, get() resolves its provider at once, so every call asks for a DAO and returns a
 * new data source.
 */
package ru.calvotor.darkstore.featureparcelplacement.data.source.local;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ParcelPlacementLocalDataSource_Factory implements Factory<ParcelPlacementLocalDataSource> {
  private final Provider<ParcelPlacementTaskDao> parcelPlacementTaskDaoProvider;

  public ParcelPlacementLocalDataSource_Factory(
      Provider<ParcelPlacementTaskDao> parcelPlacementTaskDaoProvider) {
    this.parcelPlacementTaskDaoProvider = parcelPlacementTaskDaoProvider;
  }

  @Override
  public ParcelPlacementLocalDataSource get() {
    return newInstance(parcelPlacementTaskDaoProvider.get());
  }

  public static ParcelPlacementLocalDataSource_Factory create(
      Provider<ParcelPlacementTaskDao> parcelPlacementTaskDaoProvider) {
    return new ParcelPlacementLocalDataSource_Factory(parcelPlacementTaskDaoProvider);
  }

  /**
   * Lets a component build the data source with a DAO it already holds.
   */
  public static ParcelPlacementLocalDataSource newInstance(
      ParcelPlacementTaskDao parcelPlacementTaskDao) {
    return new ParcelPlacementLocalDataSource(parcelPlacementTaskDao);
  }
}
