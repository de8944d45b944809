/*
 * Dagger factory for PickingSkipMarkReasonsAdapter, whose constructor takes no arguments; the
 * factory holds no state, so create returns one shared static instance, and each get call still
 * builds a new adapter.
 */
package ru.calvotor.darkstore.featureorder.presentation.adapter;

import dagger.internal.Factory;

public final class PickingSkipMarkReasonsAdapter_Factory implements Factory<PickingSkipMarkReasonsAdapter> {
  private static final PickingSkipMarkReasonsAdapter_Factory INSTANCE = new PickingSkipMarkReasonsAdapter_Factory();

  @Override
  public PickingSkipMarkReasonsAdapter get() {
    return newInstance();
  }

  public static PickingSkipMarkReasonsAdapter_Factory create() {
    return INSTANCE;
  }

  public static PickingSkipMarkReasonsAdapter newInstance() {
    return new PickingSkipMarkReasonsAdapter();
  }
}
