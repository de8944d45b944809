/*
 * Supplies InventoryProductRecordAdapter instances for Dagger. The adapter needs no dependencies,
 * so one shared factory object serves every caller.
 */
package ru.calvotor.darkstore.featureinventory.presentation.adapter;

import dagger.internal.Factory;

public final class InventoryProductRecordAdapter_Factory implements Factory<InventoryProductRecordAdapter> {
  private static final InventoryProductRecordAdapter_Factory INSTANCE = new InventoryProductRecordAdapter_Factory();

  @Override
  public InventoryProductRecordAdapter get() {
    return newInstance();
  }

  public static InventoryProductRecordAdapter_Factory create() {
    // Always the same factory, yet each get() on it still builds a new adapter.
    return INSTANCE;
  }

  public static InventoryProductRecordAdapter newInstance() {
    return new InventoryProductRecordAdapter();
  }
}
