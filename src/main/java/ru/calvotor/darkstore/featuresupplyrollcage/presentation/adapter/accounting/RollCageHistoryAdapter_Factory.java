/*
 * Builds history adapters for Dagger; the factory keeps no state, so one static instance is
 * shared, and get() delegates to newInstance(), which creates a new adapter per call.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.accounting;

import dagger.internal.Factory;

public final class RollCageHistoryAdapter_Factory implements Factory<RollCageHistoryAdapter> {
  private static final RollCageHistoryAdapter_Factory INSTANCE = new RollCageHistoryAdapter_Factory();

  @Override
  public RollCageHistoryAdapter get() {
    return newInstance();
  }

  public static RollCageHistoryAdapter_Factory create() {
    return INSTANCE;
  }

  public static RollCageHistoryAdapter newInstance() {
    return new RollCageHistoryAdapter();
  }
}
