/*
 * Supplies ShipmentStoreSelectAdapter, which needs no dependencies. The create method hands back
 * the same factory each time, and each get call constructs a new adapter.
 */
package ru.calvotor.darkstore.featureshipment.presentation.adapter;

import dagger.internal.Factory;

public final class ShipmentStoreSelectAdapter_Factory implements Factory {
  /**
   * The factory holds no state, so create never allocates and returns this instance.
   */
  private static final ShipmentStoreSelectAdapter_Factory INSTANCE = new ShipmentStoreSelectAdapter_Factory();

  @Override
  public ShipmentStoreSelectAdapter get() {
    return newInstance();
  }

  public static ShipmentStoreSelectAdapter_Factory create() {
    return INSTANCE;
  }

  public static ShipmentStoreSelectAdapter newInstance() {
    return new ShipmentStoreSelectAdapter();
  }
}
