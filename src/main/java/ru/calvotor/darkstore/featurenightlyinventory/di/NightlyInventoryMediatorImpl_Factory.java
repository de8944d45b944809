/*
 * Supplies NightlyInventoryMediatorImpl objects, which need no dependencies, through Dagger's
 * Factory interface.
 */
package ru.calvotor.darkstore.featurenightlyinventory.di;

import dagger.internal.Factory;

public final class NightlyInventoryMediatorImpl_Factory implements Factory<NightlyInventoryMediatorImpl> {
  /**
   * create() returns this one shared factory, yet each get() on it still builds a new mediator.
   */
  private static final NightlyInventoryMediatorImpl_Factory INSTANCE = new NightlyInventoryMediatorImpl_Factory();

  @Override
  public NightlyInventoryMediatorImpl get() {
    return newInstance();
  }

  public static NightlyInventoryMediatorImpl_Factory create() {
    return INSTANCE;
  }

  public static NightlyInventoryMediatorImpl newInstance() {
    return new NightlyInventoryMediatorImpl();
  }
}
