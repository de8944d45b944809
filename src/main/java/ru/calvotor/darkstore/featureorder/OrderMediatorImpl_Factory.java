/*
 * Dagger factory that builds OrderMediatorImpl from two injected providers. get() resolves the
 * Analytics provider right away and casts its result. The clear-delivery-cache provider is handed
 * over as the Provider object itself, not as a resolved value. create() only wraps the providers,
 * and newInstance() builds the object directly from ready arguments.
 */
package ru.calvotor.darkstore.featureorder;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;

import javax.inject.Provider;

public final class OrderMediatorImpl_Factory implements Factory<OrderMediatorImpl> {
  private final Provider clearDeliveryCacheUseCaseProvider;

  private final Provider analyticsProvider;

  public OrderMediatorImpl_Factory(
      Provider clearDeliveryCacheUseCaseProvider,
      Provider analyticsProvider) {
    this.clearDeliveryCacheUseCaseProvider = clearDeliveryCacheUseCaseProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public OrderMediatorImpl get() {
    // The raw Provider types mean the cast is checked only at run time, so a provider that yields
    // something other than Analytics throws ClassCastException here.
    return newInstance(clearDeliveryCacheUseCaseProvider, (Analytics) analyticsProvider.get());
  }

  public static OrderMediatorImpl_Factory create(
      Provider clearDeliveryCacheUseCaseProvider,
      Provider analyticsProvider) {
    return new OrderMediatorImpl_Factory(clearDeliveryCacheUseCaseProvider, analyticsProvider);
  }

  public static OrderMediatorImpl newInstance(Provider clearDeliveryCacheUseCaseProvider,
      Analytics analytics) {
    return new OrderMediatorImpl(clearDeliveryCacheUseCaseProvider, analytics);
  }
}
