/*
 * Supplies FreeCouriersQueueAdapter instances to Dagger; the adapter takes no constructor
 * arguments. create() returns a single static factory object, and get() never reuses an adapter.
 */
package ru.calvotor.darkstore.featureemployees.presentation.adapter;

import dagger.internal.Factory;

public final class FreeCouriersQueueAdapter_Factory implements Factory<FreeCouriersQueueAdapter> {
  private static final FreeCouriersQueueAdapter_Factory INSTANCE = new FreeCouriersQueueAdapter_Factory();

  @Override
  public FreeCouriersQueueAdapter get() {
    return newInstance();
  }

  public static FreeCouriersQueueAdapter_Factory create() {
    return INSTANCE;
  }

  public static FreeCouriersQueueAdapter newInstance() {
    return new FreeCouriersQueueAdapter();
  }
}
