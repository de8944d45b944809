/*
 * Supplies ShipmentTaskListFragmentAdapter, which needs no dependencies. The create method always
 * returns the single factory, and get builds a new adapter per call.
 */
package ru.calvotor.darkstore.featureshipment.presentation.adapter;

import dagger.internal.Factory;

public final class ShipmentTaskListFragmentAdapter_Factory implements Factory {
  /**
   * Held statically because the factory carries no providers and can be shared by every caller of
   * create.
   */
  private static final ShipmentTaskListFragmentAdapter_Factory INSTANCE = new ShipmentTaskListFragmentAdapter_Factory();

  @Override
  public ShipmentTaskListFragmentAdapter get() {
    return newInstance();
  }

  public static ShipmentTaskListFragmentAdapter_Factory create() {
    return INSTANCE;
  }

  public static ShipmentTaskListFragmentAdapter newInstance() {
    return new ShipmentTaskListFragmentAdapter();
  }
}
