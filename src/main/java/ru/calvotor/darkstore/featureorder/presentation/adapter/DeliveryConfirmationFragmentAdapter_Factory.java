/*
 * Builds DeliveryConfirmationFragmentAdapter instances for Dagger; the adapter takes no
 * dependencies.
 */
package ru.calvotor.darkstore.featureorder.presentation.adapter;

import dagger.internal.Factory;

public final class DeliveryConfirmationFragmentAdapter_Factory implements Factory<DeliveryConfirmationFragmentAdapter> {
  /**
   * One shared factory is enough because it holds no state. create() always returns it, yet get()
   * still builds a new adapter each time.
   */
  private static final DeliveryConfirmationFragmentAdapter_Factory INSTANCE = new DeliveryConfirmationFragmentAdapter_Factory();

  @Override
  public DeliveryConfirmationFragmentAdapter get() {
    return newInstance();
  }

  public static DeliveryConfirmationFragmentAdapter_Factory create() {
    return INSTANCE;
  }

  public static DeliveryConfirmationFragmentAdapter newInstance() {
    return new DeliveryConfirmationFragmentAdapter();
  }
}
