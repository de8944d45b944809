/*
 * Supplies WriteOffProductTotalAdapter objects for Dagger through a single shared factory, since
 * the adapter takes no constructor arguments.
 */
package ru.calvotor.darkstore.featurewriteoff.presentation.adapter;

import dagger.internal.Factory;

public final class WriteOffProductTotalAdapter_Factory implements Factory {
  /**
   * The one factory that create() returns every time.
   */
  private static final WriteOffProductTotalAdapter_Factory INSTANCE = new WriteOffProductTotalAdapter_Factory();

  @Override
  public WriteOffProductTotalAdapter get() {
    // Returns a new adapter on each call; no adapter is cached.
    return newInstance();
  }

  public static WriteOffProductTotalAdapter_Factory create() {
    return INSTANCE;
  }

  public static WriteOffProductTotalAdapter newInstance() {
    return new WriteOffProductTotalAdapter();
  }
}
