/*
 * Builds SupplyRollCageMediatorImpl objects through its no-argument constructor. The factory holds
 * no state, so create() always returns the one shared INSTANCE, while each get() still makes a new
 * mediator.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.di;

import dagger.internal.Factory;

public final class SupplyRollCageMediatorImpl_Factory implements Factory<SupplyRollCageMediatorImpl> {
  private static final SupplyRollCageMediatorImpl_Factory INSTANCE = new SupplyRollCageMediatorImpl_Factory();

  @Override
  public SupplyRollCageMediatorImpl get() {
    return newInstance();
  }

  public static SupplyRollCageMediatorImpl_Factory create() {
    return INSTANCE;
  }

  public static SupplyRollCageMediatorImpl newInstance() {
    return new SupplyRollCageMediatorImpl();
  }
}
