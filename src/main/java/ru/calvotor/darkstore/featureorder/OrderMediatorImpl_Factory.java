package ru.calvotor.darkstore.featureorder;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;

import w3.a_2;

/**
 * Builds a new OrderMediatorImpl on every get(), and nothing is cached between calls.
 */
public final class OrderMediatorImpl_Factory implements Factory<OrderMediatorImpl> {
  private final a_2 clearDeliveryCacheUseCaseProvider;

  private final a_2 analyticsProvider;

  public OrderMediatorImpl_Factory(
      a_2 clearDeliveryCacheUseCaseProvider,
      a_2 analyticsProvider) {
    this.clearDeliveryCacheUseCaseProvider = clearDeliveryCacheUseCaseProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public OrderMediatorImpl get() {
    // The clear-delivery-cache provider is passed through unresolved, so the mediator decides when
    // to obtain it. Analytics is fetched right now.
    return newInstance(clearDeliveryCacheUseCaseProvider, (Analytics) analyticsProvider.get());
  }

  public static OrderMediatorImpl_Factory create(
      a_2 clearDeliveryCacheUseCaseProvider,
      a_2 analyticsProvider) {
    return new OrderMediatorImpl_Factory(clearDeliveryCacheUseCaseProvider, analyticsProvider);
  }

  public static OrderMediatorImpl newInstance(a_2 clearDeliveryCacheUseCaseProvider,
      Analytics analytics) {
    return new OrderMediatorImpl(clearDeliveryCacheUseCaseProvider, analytics);
  }
}
