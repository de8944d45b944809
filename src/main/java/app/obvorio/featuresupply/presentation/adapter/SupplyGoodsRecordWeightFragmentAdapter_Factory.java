/*
 * Builds SupplyGoodsRecordWeightFragmentAdapter objects for Dagger; because the adapter has no
 * constructor arguments, create() always returns the one static factory.
 */
package app.obvorio.featuresupply.presentation.adapter;

import dagger.internal.Factory;

public final class SupplyGoodsRecordWeightFragmentAdapter_Factory implements Factory<SupplyGoodsRecordWeightFragmentAdapter> {
  private static final SupplyGoodsRecordWeightFragmentAdapter_Factory INSTANCE = new SupplyGoodsRecordWeightFragmentAdapter_Factory();

  public static Factory<SupplyGoodsRecordWeightFragmentAdapter> create() {
    return INSTANCE;
  }

  @Override
  public SupplyGoodsRecordWeightFragmentAdapter get() {
    // New adapter on every call.
    return new SupplyGoodsRecordWeightFragmentAdapter();
  }
}
