/*
 * Supplies GoodsRecordFragmentAdapter instances through one shared, stateless factory whose get()
 * builds a new adapter on every call.
 */
package ru.calvotor.darkstore.featuresupply.legacy.presentation.adapter;

import dagger.internal.Factory;

public final class GoodsRecordFragmentAdapter_Factory implements Factory<GoodsRecordFragmentAdapter> {
  /**
   * A single shared factory is enough because it holds no fields; create() always returns this
   * one.
   */
  private static final GoodsRecordFragmentAdapter_Factory INSTANCE = new GoodsRecordFragmentAdapter_Factory();

  @Override
  public GoodsRecordFragmentAdapter get() {
    return newInstance();
  }

  public static GoodsRecordFragmentAdapter_Factory create() {
    return INSTANCE;
  }

  public static GoodsRecordFragmentAdapter newInstance() {
    return new GoodsRecordFragmentAdapter();
  }
}
