/*
 * Creates ShipmentDataState objects with no arguments; create() returns the single shared factory
 * held in INSTANCE, while get() and newInstance produce a new data state on every call.
 */
package ru.calvotor.darkstore.featureshipment.domain.datastate;

import dagger.internal.Factory;

public final class ShipmentDataState_Factory implements Factory<ShipmentDataState> {
  private static final ShipmentDataState_Factory INSTANCE = new ShipmentDataState_Factory();

  @Override
  public ShipmentDataState get() {
    return newInstance();
  }

  public static ShipmentDataState_Factory create() {
    return INSTANCE;
  }

  public static ShipmentDataState newInstance() {
    return new ShipmentDataState();
  }
}
