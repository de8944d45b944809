/*
 * Produces InventoryMediatorImpl objects, which need no dependencies. A single shared factory
 * object serves every caller of create(), but each get() still builds a fresh mediator.
 */
package ru.calvotor.darkstore.featureinventory.di;

import dagger.internal.Factory;

public final class InventoryMediatorImpl_Factory implements Factory<InventoryMediatorImpl> {
  private static final InventoryMediatorImpl_Factory INSTANCE = new InventoryMediatorImpl_Factory();

  @Override
  public InventoryMediatorImpl get() {
    return newInstance();
  }

  public static InventoryMediatorImpl_Factory create() {
    return INSTANCE;
  }

  public static InventoryMediatorImpl newInstance() {
    return new InventoryMediatorImpl();
  }
}
