/*
 * Supplies WriteOffReasonsAdapter objects for Dagger. The adapter has no dependencies, so a single
 * static factory is reused.
 */
package ru.calvotor.darkstore.featurewriteoff.presentation.adapter;

import dagger.internal.Factory;

public final class WriteOffReasonsAdapter_Factory implements Factory {
  /**
   * Created once when the class loads and returned by every create() call.
   */
  private static final WriteOffReasonsAdapter_Factory INSTANCE = new WriteOffReasonsAdapter_Factory();

  @Override
  public WriteOffReasonsAdapter get() {
    // Every call builds a new, independent adapter.
    return newInstance();
  }

  public static WriteOffReasonsAdapter_Factory create() {
    return INSTANCE;
  }

  public static WriteOffReasonsAdapter newInstance() {
    return new WriteOffReasonsAdapter();
  }
}
