/*
 * Supplies ParcelPlacementBindAdapter objects: create always returns the one shared factory in
 * INSTANCE, while get and newInstance each build a new adapter with no arguments.
 */
package ru.calvotor.darkstore.featureparcelplacement.presentation.adapter;

import dagger.internal.Factory;

public final class ParcelPlacementBindAdapter_Factory implements Factory<ParcelPlacementBindAdapter> {
  private static final ParcelPlacementBindAdapter_Factory INSTANCE = new ParcelPlacementBindAdapter_Factory();

  @Override
  public ParcelPlacementBindAdapter get() {
    return newInstance();
  }

  public static ParcelPlacementBindAdapter_Factory create() {
    return INSTANCE;
  }

  public static ParcelPlacementBindAdapter newInstance() {
    return new ParcelPlacementBindAdapter();
  }
}
