package ru.calvotor.darkstore.featureorder.domain.usecase.task;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featureorder.data.source.OrderDataSource;

import provider.DateFormatProvider;

/**
 * Supplies StartOrderTaskUseCase from the order data source, error interceptor and analytics
 * providers.
 */
public final class StartOrderTaskUseCase_Factory implements Factory<StartOrderTaskUseCase> {
  private final DateFormatProvider<OrderDataSource> dataSourceProvider;

  private final DateFormatProvider<ErrorInterceptor> errorInterceptorProvider;

  private final DateFormatProvider<Analytics> analyticsProvider;

  public StartOrderTaskUseCase_Factory(DateFormatProvider<OrderDataSource> dataSourceProvider,
      DateFormatProvider<ErrorInterceptor> errorInterceptorProvider,
      DateFormatProvider<Analytics> analyticsProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public StartOrderTaskUseCase get() {
    // Nothing is cached between calls, so each get() returns a distinct use case built from
    // freshly queried providers.
    return newInstance(dataSourceProvider.get(), errorInterceptorProvider.get(), analyticsProvider.get());
  }

  /**
   * Same result as the public constructor, but reachable as a static method reference.
   */
  public static StartOrderTaskUseCase_Factory create(
      DateFormatProvider<OrderDataSource> dataSourceProvider,
      DateFormatProvider<ErrorInterceptor> errorInterceptorProvider,
      DateFormatProvider<Analytics> analyticsProvider) {
    return new StartOrderTaskUseCase_Factory(dataSourceProvider, errorInterceptorProvider, analyticsProvider);
  }

  public static StartOrderTaskUseCase newInstance(OrderDataSource dataSource,
      ErrorInterceptor errorInterceptor, Analytics analytics) {
    return new StartOrderTaskUseCase(dataSource, errorInterceptor, analytics);
  }
}
