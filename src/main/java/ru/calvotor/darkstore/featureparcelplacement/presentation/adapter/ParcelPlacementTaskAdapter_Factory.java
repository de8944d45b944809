/*
 * Supplies ParcelPlacementTaskAdapter objects: create always returns the one shared factory in
 * INSTANCE, while get and newInstance each build a new adapter with no arguments.
 */
package ru.calvotor.darkstore.featureparcelplacement.presentation.adapter;

import dagger.internal.Factory;

public final class ParcelPlacementTaskAdapter_Factory implements Factory<ParcelPlacementTaskAdapter> {
  private static final ParcelPlacementTaskAdapter_Factory INSTANCE = new ParcelPlacementTaskAdapter_Factory();

  @Override
  public ParcelPlacementTaskAdapter get() {
    return newInstance();
  }

  public static ParcelPlacementTaskAdapter_Factory create() {
    return INSTANCE;
  }

  public static ParcelPlacementTaskAdapter newInstance() {
    return new ParcelPlacementTaskAdapter();
  }
}
