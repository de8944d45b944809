/*
 * Builds DeliveryPickupCourierPackFragmentAdapter instances for Dagger; the adapter needs no
 * dependencies.
 */
package ru.calvotor.darkstore.featureorder.presentation.adapter;

import dagger.internal.Factory;

public final class DeliveryPickupCourierPackFragmentAdapter_Factory implements Factory<DeliveryPickupCourierPackFragmentAdapter> {
  /**
   * Stateless, so a single factory is shared. create() always returns this object, while get()
   * makes a new adapter per call.
   */
  private static final DeliveryPickupCourierPackFragmentAdapter_Factory INSTANCE = new DeliveryPickupCourierPackFragmentAdapter_Factory();

  @Override
  public DeliveryPickupCourierPackFragmentAdapter get() {
    return newInstance();
  }

  public static DeliveryPickupCourierPackFragmentAdapter_Factory create() {
    return INSTANCE;
  }

  public static DeliveryPickupCourierPackFragmentAdapter newInstance() {
    return new DeliveryPickupCourierPackFragmentAdapter();
  }
}
