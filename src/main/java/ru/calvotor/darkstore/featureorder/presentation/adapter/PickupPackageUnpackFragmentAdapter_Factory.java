/*
 * Supplies PickupPackageUnpackFragmentAdapter to Dagger with no dependencies. Because the factory
 * is stateless, create always returns the same static instance; get and newInstance, by contrast,
 * construct a new adapter on each call.
 */
package ru.calvotor.darkstore.featureorder.presentation.adapter;

import dagger.internal.Factory;

public final class PickupPackageUnpackFragmentAdapter_Factory implements Factory<PickupPackageUnpackFragmentAdapter> {
  private static final PickupPackageUnpackFragmentAdapter_Factory INSTANCE = new PickupPackageUnpackFragmentAdapter_Factory();

  @Override
  public PickupPackageUnpackFragmentAdapter get() {
    return newInstance();
  }

  public static PickupPackageUnpackFragmentAdapter_Factory create() {
    return INSTANCE;
  }

  public static PickupPackageUnpackFragmentAdapter newInstance() {
    return new PickupPackageUnpackFragmentAdapter();
  }
}
