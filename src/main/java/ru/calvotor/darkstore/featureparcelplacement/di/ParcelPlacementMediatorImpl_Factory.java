/*
 * Supplies ParcelPlacementMediatorImpl objects; because the mediator needs no dependencies, one
 * shared factory instance serves all callers.
 */
package ru.calvotor.darkstore.featureparcelplacement.di;

import dagger.internal.Factory;

public final class ParcelPlacementMediatorImpl_Factory implements Factory<ParcelPlacementMediatorImpl> {
  /**
   * The factory holds no state, so create() can hand out this one instance, while get() still
   * builds a new mediator on every call.
   */
  private static final ParcelPlacementMediatorImpl_Factory INSTANCE = new ParcelPlacementMediatorImpl_Factory();

  @Override
  public ParcelPlacementMediatorImpl get() {
    return newInstance();
  }

  public static ParcelPlacementMediatorImpl_Factory create() {
    return INSTANCE;
  }

  public static ParcelPlacementMediatorImpl newInstance() {
    return new ParcelPlacementMediatorImpl();
  }
}
