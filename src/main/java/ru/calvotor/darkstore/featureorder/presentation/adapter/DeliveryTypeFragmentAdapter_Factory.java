/*
 * Builds DeliveryTypeFragmentAdapter instances for Dagger; the adapter takes no dependencies.
 */
package ru.calvotor.darkstore.featureorder.presentation.adapter;

import dagger.internal.Factory;

public final class DeliveryTypeFragmentAdapter_Factory implements Factory<DeliveryTypeFragmentAdapter> {
  /**
   * Shared because it holds no state. create() always yields this object, and get() builds a new
   * adapter each time.
   */
  private static final DeliveryTypeFragmentAdapter_Factory INSTANCE = new DeliveryTypeFragmentAdapter_Factory();

  @Override
  public DeliveryTypeFragmentAdapter get() {
    return newInstance();
  }

  public static DeliveryTypeFragmentAdapter_Factory create() {
    return INSTANCE;
  }

  public static DeliveryTypeFragmentAdapter newInstance() {
    return new DeliveryTypeFragmentAdapter();
  }
}
