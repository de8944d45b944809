/*
 * Returns new SupplyGoodsRecordWeightFragmentAdapter objects from a single shared factory
 * instance. The adapter needs no constructor arguments.
 */
package ru.calvotor.darkstore.featuresupply.legacy.presentation.adapter;

import dagger.internal.Factory;

public final class SupplyGoodsRecordWeightFragmentAdapter_Factory implements Factory<SupplyGoodsRecordWeightFragmentAdapter> {
  /**
   * The factory has no fields, so this one instance serves every create() caller.
   */
  private static final SupplyGoodsRecordWeightFragmentAdapter_Factory INSTANCE = new SupplyGoodsRecordWeightFragmentAdapter_Factory();

  @Override
  public SupplyGoodsRecordWeightFragmentAdapter get() {
    return newInstance();
  }

  public static SupplyGoodsRecordWeightFragmentAdapter_Factory create() {
    return INSTANCE;
  }

  public static SupplyGoodsRecordWeightFragmentAdapter newInstance() {
    return new SupplyGoodsRecordWeightFragmentAdapter();
  }
}
