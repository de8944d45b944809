/*
 * Creates GetDeliveryActiveOrdersUseCase objects on demand from three Provider values: the order
 * data source, the error interceptor and analytics. get() resolves each provider, casts the result
 * to the constructor's parameter type and forwards it to newInstance(), which only calls the
 * constructor. Nothing is cached here, and each get() returns a fresh use case.
 */
package ru.calvotor.darkstore.featureorder.domain.usecase.delivery;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featureorder.data.source.OrderDataSource;

import javax.inject.Provider;

public final class GetDeliveryActiveOrdersUseCase_Factory implements Factory<GetDeliveryActiveOrdersUseCase> {
  private final Provider dataSourceProvider;

  private final Provider errorInterceptorProvider;

  private final Provider analyticsProvider;

  public GetDeliveryActiveOrdersUseCase_Factory(Provider dataSourceProvider,
      Provider errorInterceptorProvider,
      Provider analyticsProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public GetDeliveryActiveOrdersUseCase get() {
    // A wrong type from any provider throws ClassCastException here, while a null result passes
    // the cast unchanged.
    return newInstance((OrderDataSource) dataSourceProvider.get(),
        (ErrorInterceptor) errorInterceptorProvider.get(), (Analytics) analyticsProvider.get());
  }

  public static GetDeliveryActiveOrdersUseCase_Factory create(
      Provider dataSourceProvider,
      Provider errorInterceptorProvider,
      Provider analyticsProvider) {
    // Only wraps the constructor and stores the three Provider values without checking them for null.
    return new GetDeliveryActiveOrdersUseCase_Factory(dataSourceProvider, errorInterceptorProvider, analyticsProvider);
  }

  /**
   * get() calls this, but callers that hold concrete dependencies can also call it directly.
   */
  public static GetDeliveryActiveOrdersUseCase newInstance(OrderDataSource dataSource,
      ErrorInterceptor errorInterceptor, Analytics analytics) {
    return new GetDeliveryActiveOrdersUseCase(dataSource, errorInterceptor, analytics);
  }
}
