/*
 * Creates FinishPickingTaskUseCase objects. It keeps providers for an order data source, an error
 * interceptor and analytics, and reads them only inside get(). Each get() reads each provider once
 * and builds a new use case through newInstance.
 */
package ru.calvotor.darkstore.featureorder.domain.usecase.picking;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featureorder.data.source.OrderDataSource;

import javax.inject.Provider;

public final class FinishPickingTaskUseCase_Factory implements Factory {
  private final Provider<OrderDataSource> dataSourceProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<Analytics> analyticsProvider;

  public FinishPickingTaskUseCase_Factory(
      Provider<OrderDataSource> dataSourceProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<Analytics> analyticsProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public FinishPickingTaskUseCase get() {
    // Never reuses a previous use case. The data source provider is asked first, then the error
    // interceptor, then analytics. Any exception stops the sequence before construction.
    return newInstance(dataSourceProvider.get(), errorInterceptorProvider.get(), analyticsProvider.get());
  }

  public static FinishPickingTaskUseCase_Factory create(
      Provider<OrderDataSource> dataSourceProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<Analytics> analyticsProvider) {
    // Mirrors the constructor. It queries no provider, so a null or failing one is detected only
    // in get().
    return new FinishPickingTaskUseCase_Factory(dataSourceProvider, errorInterceptorProvider, analyticsProvider);
  }

  public static FinishPickingTaskUseCase newInstance(OrderDataSource dataSource,
      ErrorInterceptor errorInterceptor, Analytics analytics) {
    // Direct construction from dependencies already in hand, keeping the same argument order as
    // get().
    return new FinishPickingTaskUseCase(dataSource, errorInterceptor, analytics);
  }
}
