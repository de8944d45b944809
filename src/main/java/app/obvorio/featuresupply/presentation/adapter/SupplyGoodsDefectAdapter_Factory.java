/*
 * Builds SupplyGoodsDefectAdapter objects for Dagger from a dependency-free, shared factory
 * object.
 */
package app.obvorio.featuresupply.presentation.adapter;

import dagger.internal.Factory;

public final class SupplyGoodsDefectAdapter_Factory implements Factory<SupplyGoodsDefectAdapter> {
  private static final SupplyGoodsDefectAdapter_Factory INSTANCE = new SupplyGoodsDefectAdapter_Factory();

  public static Factory<SupplyGoodsDefectAdapter> create() {
    return INSTANCE;
  }

  @Override
  public SupplyGoodsDefectAdapter get() {
    // No caching: every get() constructs a separate adapter.
    return new SupplyGoodsDefectAdapter();
  }
}
