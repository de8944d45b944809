/*
 * Dagger factory for OrderCancellationAdapter, which needs no dependencies; one shared stateless
 * factory serves all callers, while each get still builds a new adapter.
 */
package ru.calvotor.darkstore.featureorder.presentation.adapter;

import dagger.internal.Factory;

public final class OrderCancellationAdapter_Factory implements Factory<OrderCancellationAdapter> {
  private static final OrderCancellationAdapter_Factory INSTANCE = new OrderCancellationAdapter_Factory();

  @Override
  public OrderCancellationAdapter get() {
    return newInstance();
  }

  public static OrderCancellationAdapter_Factory create() {
    return INSTANCE;
  }

  public static OrderCancellationAdapter newInstance() {
    return new OrderCancellationAdapter();
  }
}
