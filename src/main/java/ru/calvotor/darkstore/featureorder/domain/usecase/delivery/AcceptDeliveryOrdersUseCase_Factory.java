/*
 * Builds AcceptDeliveryOrdersUseCase objects from three injected Provider values: an order data
 * source, an error interceptor and analytics. The constructor or the static create() stores the
 * providers. get() asks each one for an instance, casts it and hands all three to newInstance(),
 * which calls the use-case constructor. Nothing is cached, so every get() yields a new use case.
 */
package ru.calvotor.darkstore.featureorder.domain.usecase.delivery;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featureorder.data.source.OrderDataSource;

import javax.inject.Provider;

/**
 * Each get() returns a fresh AcceptDeliveryOrdersUseCase and asks every Provider value again.
 */
public final class AcceptDeliveryOrdersUseCase_Factory implements Factory<AcceptDeliveryOrdersUseCase> {
  /**
   * Raw Provider, so its element type is checked only by the cast in get().
   */
  private final Provider dataSourceProvider;

  private final Provider errorInterceptorProvider;

  private final Provider analyticsProvider;

  public AcceptDeliveryOrdersUseCase_Factory(Provider dataSourceProvider,
      Provider errorInterceptorProvider,
      Provider analyticsProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public AcceptDeliveryOrdersUseCase get() {
    // Java evaluates arguments left to right, so the data source provider is asked first; if it
    // throws, the other two are never called.
    return newInstance((OrderDataSource) dataSourceProvider.get(),
        (ErrorInterceptor) errorInterceptorProvider.get(), (Analytics) analyticsProvider.get());
  }

  public static AcceptDeliveryOrdersUseCase_Factory create(
      Provider dataSourceProvider,
      Provider errorInterceptorProvider,
      Provider analyticsProvider) {
    return new AcceptDeliveryOrdersUseCase_Factory(dataSourceProvider, errorInterceptorProvider, analyticsProvider);
  }

  public static AcceptDeliveryOrdersUseCase newInstance(OrderDataSource dataSource,
      ErrorInterceptor errorInterceptor, Analytics analytics) {
    return new AcceptDeliveryOrdersUseCase(dataSource, errorInterceptor, analytics);
  }
}
