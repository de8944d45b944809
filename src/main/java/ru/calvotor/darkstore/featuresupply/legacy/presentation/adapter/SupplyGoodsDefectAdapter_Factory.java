/*
 * Provides new SupplyGoodsDefectAdapter instances through a single shared factory, since the
 * adapter's constructor takes no arguments.
 */
package ru.calvotor.darkstore.featuresupply.legacy.presentation.adapter;

import dagger.internal.Factory;

public final class SupplyGoodsDefectAdapter_Factory implements Factory<SupplyGoodsDefectAdapter> {
  /**
   * Returned by every create() call; get() still constructs a new adapter each time.
   */
  private static final SupplyGoodsDefectAdapter_Factory INSTANCE = new SupplyGoodsDefectAdapter_Factory();

  @Override
  public SupplyGoodsDefectAdapter get() {
    return newInstance();
  }

  public static SupplyGoodsDefectAdapter_Factory create() {
    return INSTANCE;
  }

  public static SupplyGoodsDefectAdapter newInstance() {
    return new SupplyGoodsDefectAdapter();
  }
}
