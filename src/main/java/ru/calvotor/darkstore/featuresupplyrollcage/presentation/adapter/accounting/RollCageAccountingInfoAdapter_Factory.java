/*
 * Provides the accounting-info adapter through Dagger's Factory interface. The factory holds
 * nothing beyond its own static instance, so create() can return that single object, yet each
 * get() constructs a fresh adapter.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.accounting;

import dagger.internal.Factory;

public final class RollCageAccountingInfoAdapter_Factory implements Factory<RollCageAccountingInfoAdapter> {
  private static final RollCageAccountingInfoAdapter_Factory INSTANCE = new RollCageAccountingInfoAdapter_Factory();

  @Override
  public RollCageAccountingInfoAdapter get() {
    return newInstance();
  }

  public static RollCageAccountingInfoAdapter_Factory create() {
    return INSTANCE;
  }

  public static RollCageAccountingInfoAdapter newInstance() {
    return new RollCageAccountingInfoAdapter();
  }
}
