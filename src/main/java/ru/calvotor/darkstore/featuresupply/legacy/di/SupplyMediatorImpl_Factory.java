/*
 * Supplies SupplyMediatorImpl objects through Dagger's Factory contract; one shared stateless
 * factory instance serves every caller, and every get() call builds a new mediator.
 */
package ru.calvotor.darkstore.featuresupply.legacy.di;

import dagger.internal.Factory;

public final class SupplyMediatorImpl_Factory implements Factory<SupplyMediatorImpl> {
  private static final SupplyMediatorImpl_Factory INSTANCE = new SupplyMediatorImpl_Factory();

  public static SupplyMediatorImpl_Factory create() {
    return INSTANCE;
  }

  public static SupplyMediatorImpl newInstance() {
    return new SupplyMediatorImpl();
  }

  @Override
  public SupplyMediatorImpl get() {
    return newInstance();
  }
}
