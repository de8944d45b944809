/*
 * Supplies fresh SupplyProductDefectAdapter instances through one stateless factory, as the
 * adapter has no dependencies.
 */
package ru.calvotor.darkstore.featuresupply.legacy.presentation.adapter;

import dagger.internal.Factory;

public final class SupplyProductDefectAdapter_Factory implements Factory<SupplyProductDefectAdapter> {
  /**
   * Reused by each create() call; this is sound only while the factory holds no fields.
   */
  private static final SupplyProductDefectAdapter_Factory INSTANCE = new SupplyProductDefectAdapter_Factory();

  @Override
  public SupplyProductDefectAdapter get() {
    return newInstance();
  }

  public static SupplyProductDefectAdapter_Factory create() {
    return INSTANCE;
  }

  public static SupplyProductDefectAdapter newInstance() {
    return new SupplyProductDefectAdapter();
  }
}
