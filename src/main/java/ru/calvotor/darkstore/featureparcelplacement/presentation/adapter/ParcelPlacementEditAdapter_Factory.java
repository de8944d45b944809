/*
 * Supplies ParcelPlacementEditAdapter objects: create always returns the one shared factory in
 * INSTANCE, while get and newInstance each build a new adapter with no arguments.
 */
package ru.calvotor.darkstore.featureparcelplacement.presentation.adapter;

import dagger.internal.Factory;

public final class ParcelPlacementEditAdapter_Factory implements Factory<ParcelPlacementEditAdapter> {
  private static final ParcelPlacementEditAdapter_Factory INSTANCE = new ParcelPlacementEditAdapter_Factory();

  @Override
  public ParcelPlacementEditAdapter get() {
    return newInstance();
  }

  public static ParcelPlacementEditAdapter_Factory create() {
    return INSTANCE;
  }

  public static ParcelPlacementEditAdapter newInstance() {
    return new ParcelPlacementEditAdapter();
  }
}
