/*
 * Supplies ShipmentMediatorImpl objects, which need no dependencies; create() always returns the
 * one shared factory instance, and get() builds a new mediator each time through newInstance.
 */
package ru.calvotor.darkstore.featureshipment.di;

import dagger.internal.Factory;

public final class ShipmentMediatorImpl_Factory implements Factory<ShipmentMediatorImpl> {
  private static final ShipmentMediatorImpl_Factory INSTANCE = new ShipmentMediatorImpl_Factory();

  @Override
  public ShipmentMediatorImpl get() {
    return newInstance();
  }

  public static ShipmentMediatorImpl_Factory create() {
    return INSTANCE;
  }

  public static ShipmentMediatorImpl newInstance() {
    return new ShipmentMediatorImpl();
  }
}
