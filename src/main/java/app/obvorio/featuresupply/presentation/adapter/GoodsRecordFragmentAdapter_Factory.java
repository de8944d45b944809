/*
 * Builds GoodsRecordFragmentAdapter objects for Dagger; the adapter takes no dependencies, so one
 * shared factory serves all requests.
 */
package app.obvorio.featuresupply.presentation.adapter;

import dagger.internal.Factory;

public final class GoodsRecordFragmentAdapter_Factory implements Factory<GoodsRecordFragmentAdapter> {
  private static final GoodsRecordFragmentAdapter_Factory INSTANCE = new GoodsRecordFragmentAdapter_Factory();

  public static Factory<GoodsRecordFragmentAdapter> create() {
    return INSTANCE;
  }

  @Override
  public GoodsRecordFragmentAdapter get() {
    // A fresh adapter on each call; nothing is cached.
    return new GoodsRecordFragmentAdapter();
  }
}
