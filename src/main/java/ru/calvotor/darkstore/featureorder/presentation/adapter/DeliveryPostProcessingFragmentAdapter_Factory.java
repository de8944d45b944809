/*
 * Builds DeliveryPostProcessingFragmentAdapter instances for Dagger; the adapter has no
 * dependencies.
 */
package ru.calvotor.darkstore.featureorder.presentation.adapter;

import dagger.internal.Factory;

public final class DeliveryPostProcessingFragmentAdapter_Factory implements Factory<DeliveryPostProcessingFragmentAdapter> {
  /**
   * Because this factory holds no state, one instance is shared and create() returns it, but each
   * get() still builds a separate adapter.
   */
  private static final DeliveryPostProcessingFragmentAdapter_Factory INSTANCE = new DeliveryPostProcessingFragmentAdapter_Factory();

  @Override
  public DeliveryPostProcessingFragmentAdapter get() {
    return newInstance();
  }

  public static DeliveryPostProcessingFragmentAdapter_Factory create() {
    return INSTANCE;
  }

  public static DeliveryPostProcessingFragmentAdapter newInstance() {
    return new DeliveryPostProcessingFragmentAdapter();
  }
}
