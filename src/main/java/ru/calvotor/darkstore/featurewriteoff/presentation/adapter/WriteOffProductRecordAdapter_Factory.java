/*
 * Supplies WriteOffProductRecordAdapter objects for Dagger. The adapter needs no dependencies, so
 * one shared factory serves all callers.
 */
package ru.calvotor.darkstore.featurewriteoff.presentation.adapter;

import dagger.internal.Factory;

public final class WriteOffProductRecordAdapter_Factory implements Factory {
  /**
   * Created once when the class loads; create() returns this same object every time.
   */
  private static final WriteOffProductRecordAdapter_Factory INSTANCE = new WriteOffProductRecordAdapter_Factory();

  @Override
  public WriteOffProductRecordAdapter get() {
    // Every call still builds a new adapter, even though the factory itself is shared.
    return newInstance();
  }

  public static WriteOffProductRecordAdapter_Factory create() {
    return INSTANCE;
  }

  public static WriteOffProductRecordAdapter newInstance() {
    return new WriteOffProductRecordAdapter();
  }
}
