/*
 * Hands out SupplyDefectsMediatorImpl objects, which need no dependencies.
 */
package ru.calvotor.darkstore.featuresupplydefects.di;

import dagger.internal.Factory;

public final class SupplyDefectsMediatorImpl_Factory implements Factory<SupplyDefectsMediatorImpl> {
  /**
   * With no state to hold, one shared factory serves every create call.
   */
  private static final SupplyDefectsMediatorImpl_Factory INSTANCE = new SupplyDefectsMediatorImpl_Factory();

  @Override
  public SupplyDefectsMediatorImpl get() {
    return newInstance();
  }

  public static SupplyDefectsMediatorImpl_Factory create() {
    return INSTANCE;
  }

  public static SupplyDefectsMediatorImpl newInstance() {
    return new SupplyDefectsMediatorImpl();
  }
}
