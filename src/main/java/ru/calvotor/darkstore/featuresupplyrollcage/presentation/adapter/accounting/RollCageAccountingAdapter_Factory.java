/*
 * Hands Dagger a factory for the accounting adapter; create() always returns the one shared
 * factory, while get() goes through newInstance() and builds a new adapter on every call.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.accounting;

import dagger.internal.Factory;

public final class RollCageAccountingAdapter_Factory implements Factory<RollCageAccountingAdapter> {
  private static final RollCageAccountingAdapter_Factory INSTANCE = new RollCageAccountingAdapter_Factory();

  @Override
  public RollCageAccountingAdapter get() {
    return newInstance();
  }

  public static RollCageAccountingAdapter_Factory create() {
    return INSTANCE;
  }

  public static RollCageAccountingAdapter newInstance() {
    return new RollCageAccountingAdapter();
  }
}
