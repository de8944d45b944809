/*
 * Creates ShipmentListDataState objects with no arguments; create() returns the single shared
 * factory held in INSTANCE, while get() and newInstance produce a new list data state on each
 * call.
 */
package ru.calvotor.darkstore.featureshipment.domain.datastate;

import dagger.internal.Factory;

public final class ShipmentListDataState_Factory implements Factory<ShipmentListDataState> {
  private static final ShipmentListDataState_Factory INSTANCE = new ShipmentListDataState_Factory();

  @Override
  public ShipmentListDataState get() {
    return newInstance();
  }

  public static ShipmentListDataState_Factory create() {
    return INSTANCE;
  }

  public static ShipmentListDataState newInstance() {
    return new ShipmentListDataState();
  }
}
