/*
 * Supplies ShipmentProductRecordAdapter, which takes no dependencies. The create method always
 * returns the one shared factory, while get and newInstance build a new adapter on every call.
 */
package ru.calvotor.darkstore.featureshipment.presentation.adapter;

import dagger.internal.Factory;

public final class ShipmentProductRecordAdapter_Factory implements Factory {
  /**
   * A single static instance is enough because the factory holds no providers or other state.
   */
  private static final ShipmentProductRecordAdapter_Factory INSTANCE = new ShipmentProductRecordAdapter_Factory();

  @Override
  public ShipmentProductRecordAdapter get() {
    return newInstance();
  }

  public static ShipmentProductRecordAdapter_Factory create() {
    return INSTANCE;
  }

  public static ShipmentProductRecordAdapter newInstance() {
    return new ShipmentProductRecordAdapter();
  }
}
