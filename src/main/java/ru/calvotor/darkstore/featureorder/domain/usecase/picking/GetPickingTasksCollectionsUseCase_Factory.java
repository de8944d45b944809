/*
 * Makes GetPickingTasksCollectionsUseCase objects. It holds providers for an order data source, an
 * error interceptor and analytics, and resolves them only when get() is called. Each get() passes
 * one value from each provider through newInstance into a new use case.
 */
package ru.calvotor.darkstore.featureorder.domain.usecase.picking;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featureorder.data.source.OrderDataSource;

import javax.inject.Provider;

public final class GetPickingTasksCollectionsUseCase_Factory implements Factory {
  private final Provider<OrderDataSource> dataSourceProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<Analytics> analyticsProvider;

  public GetPickingTasksCollectionsUseCase_Factory(
      Provider<OrderDataSource> dataSourceProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<Analytics> analyticsProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public GetPickingTasksCollectionsUseCase get() {
    // A new use case on every call, with no caching here. The data source, error interceptor and
    // analytics providers are read in that order. An exception from any of them aborts before the
    // constructor runs.
    return newInstance(dataSourceProvider.get(), errorInterceptorProvider.get(), analyticsProvider.get());
  }

  public static GetPickingTasksCollectionsUseCase_Factory create(
      Provider<OrderDataSource> dataSourceProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<Analytics> analyticsProvider) {
    // Same effect as the constructor. The providers are not read, so a faulty one surfaces only on
    // get().
    return new GetPickingTasksCollectionsUseCase_Factory(dataSourceProvider, errorInterceptorProvider, analyticsProvider);
  }

  public static GetPickingTasksCollectionsUseCase newInstance(OrderDataSource dataSource,
      ErrorInterceptor errorInterceptor, Analytics analytics) {
    // Used by get() and usable on its own when the three dependencies are already available. The
    // order is data source, error interceptor, analytics.
    return new GetPickingTasksCollectionsUseCase(dataSource, errorInterceptor, analytics);
  }
}
