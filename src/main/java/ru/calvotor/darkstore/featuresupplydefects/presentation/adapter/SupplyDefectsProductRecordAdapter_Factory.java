/*
 * Creates SupplyDefectsProductRecordAdapter instances for Dagger; with no constructor arguments,
 * one stateless factory serves all requests.
 */
package ru.calvotor.darkstore.featuresupplydefects.presentation.adapter;

import dagger.internal.Factory;

public final class SupplyDefectsProductRecordAdapter_Factory implements Factory<SupplyDefectsProductRecordAdapter> {
  /**
   * Returned by every create call, since the factory holds no state.
   */
  private static final SupplyDefectsProductRecordAdapter_Factory INSTANCE = new SupplyDefectsProductRecordAdapter_Factory();

  @Override
  public SupplyDefectsProductRecordAdapter get() {
    // Each get builds a new adapter; only the factory is shared.
    return newInstance();
  }

  public static SupplyDefectsProductRecordAdapter_Factory create() {
    return INSTANCE;
  }

  public static SupplyDefectsProductRecordAdapter newInstance() {
    return new SupplyDefectsProductRecordAdapter();
  }
}
