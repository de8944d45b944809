/*
 * Produces CancelOrderTaskUseCase objects for injection. The factory keeps providers for the order
 * data source, the error interceptor and analytics. On each get() it resolves them in that order
 * and builds a fresh use case through newInstance.
 */
package ru.calvotor.darkstore.featureorder.domain.usecase.task;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featureorder.data.source.OrderDataSource;

import javax.inject.Provider;

public final class CancelOrderTaskUseCase_Factory implements Factory<CancelOrderTaskUseCase> {
  private final Provider<OrderDataSource> dataSourceProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<Analytics> analyticsProvider;

  public CancelOrderTaskUseCase_Factory(Provider<OrderDataSource> dataSourceProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<Analytics> analyticsProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public CancelOrderTaskUseCase get() {
    // No result is memoized. Each call resolves the three providers again and builds a new
    // CancelOrderTaskUseCase.
    return newInstance(dataSourceProvider.get(), errorInterceptorProvider.get(), analyticsProvider.get());
  }

  /**
   * Equivalent to the constructor. Callers can obtain a factory through a static method that takes
   * the same three providers in the same order.
   */
  public static CancelOrderTaskUseCase_Factory create(
      Provider<OrderDataSource> dataSourceProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<Analytics> analyticsProvider) {
    return new CancelOrderTaskUseCase_Factory(dataSourceProvider, errorInterceptorProvider, analyticsProvider);
  }

  public static CancelOrderTaskUseCase newInstance(OrderDataSource dataSource,
      ErrorInterceptor errorInterceptor, Analytics analytics) {
    return new CancelOrderTaskUseCase(dataSource, errorInterceptor, analytics);
  }
}
