/*
 * Builds FinishPackagePickingTaskUseCase objects from three providers: an order data source, an
 * error interceptor and analytics. The providers are held from construction on and resolved only
 * when get() is called. Each call resolves all three and passes them through newInstance into a
 * new use case.
 */
package ru.calvotor.darkstore.featureorder.domain.usecase.picking;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featureorder.data.source.OrderDataSource;

import javax.inject.Provider;

public final class FinishPackagePickingTaskUseCase_Factory implements Factory {
  private final Provider<OrderDataSource> dataSourceProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<Analytics> analyticsProvider;

  public FinishPackagePickingTaskUseCase_Factory(
      Provider<OrderDataSource> dataSourceProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<Analytics> analyticsProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public FinishPackagePickingTaskUseCase get() {
    // Each call yields a separate use case. Providers are read left to right, data source first.
    // An exception from any of them ends the call with no use case created.
    return newInstance(dataSourceProvider.get(), errorInterceptorProvider.get(), analyticsProvider.get());
  }

  public static FinishPackagePickingTaskUseCase_Factory create(
      Provider<OrderDataSource> dataSourceProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<Analytics> analyticsProvider) {
    // Static form of the constructor. Nothing is resolved here, so faults in the providers show
    // only on get().
    return new FinishPackagePickingTaskUseCase_Factory(dataSourceProvider, errorInterceptorProvider, analyticsProvider);
  }

  public static FinishPackagePickingTaskUseCase newInstance(OrderDataSource dataSource,
      ErrorInterceptor errorInterceptor, Analytics analytics) {
    // Takes already resolved dependencies in data source, error interceptor, analytics order and
    // forwards them unchanged to the constructor.
    return new FinishPackagePickingTaskUseCase(dataSource, errorInterceptor, analytics);
  }
}
