/*
 * Produces StartOrderTaskUseCase objects when Dagger asks for one. The factory stores providers
 * for the order data source, the error interceptor and analytics. Each get() resolves the three in
 * order and hands them to newInstance, which builds a new use case every time.
 */
package ru.calvotor.darkstore.featureorder.domain.usecase.task;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featureorder.data.source.OrderDataSource;

import javax.inject.Provider;

public final class StartOrderTaskUseCase_Factory implements Factory<StartOrderTaskUseCase> {
  private final Provider<OrderDataSource> dataSourceProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<Analytics> analyticsProvider;

  public StartOrderTaskUseCase_Factory(Provider<OrderDataSource> dataSourceProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<Analytics> analyticsProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public StartOrderTaskUseCase get() {
    // Nothing is reused between calls, so each get() triggers three fresh provider lookups
    // followed by one constructor call.
    return newInstance(dataSourceProvider.get(), errorInterceptorProvider.get(), analyticsProvider.get());
  }

  /**
   * Static counterpart of the constructor. It takes the three providers in the same order and
   * stores them without checks.
   */
  public static StartOrderTaskUseCase_Factory create(
      Provider<OrderDataSource> dataSourceProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<Analytics> analyticsProvider) {
    return new StartOrderTaskUseCase_Factory(dataSourceProvider, errorInterceptorProvider, analyticsProvider);
  }

  public static StartOrderTaskUseCase newInstance(OrderDataSource dataSource,
      ErrorInterceptor errorInterceptor, Analytics analytics) {
    return new StartOrderTaskUseCase(dataSource, errorInterceptor, analytics);
  }
}
