/*
 * Supplies GetPickingSkipMarkReasonsUseCase objects built from an order data source, an error
 * interceptor and analytics. Their providers are captured when the factory is created and read
 * only in get(). Each get() resolves all three and constructs one new use case via newInstance.
 */
package ru.calvotor.darkstore.featureorder.domain.usecase.picking;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featureorder.data.source.OrderDataSource;

import javax.inject.Provider;

public final class GetPickingSkipMarkReasonsUseCase_Factory implements Factory {
  private final Provider<OrderDataSource> orderDataSourceProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<Analytics> analyticsProvider;

  public GetPickingSkipMarkReasonsUseCase_Factory(
      Provider<OrderDataSource> orderDataSourceProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<Analytics> analyticsProvider) {
    this.orderDataSourceProvider = orderDataSourceProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public GetPickingSkipMarkReasonsUseCase get() {
    // Each call gives a fresh use case. The order data source is resolved first, the error
    // interceptor second and analytics last. If one provider throws, the remaining ones are
    // skipped and no use case results.
    return newInstance(orderDataSourceProvider.get(), errorInterceptorProvider.get(), analyticsProvider.get());
  }

  public static GetPickingSkipMarkReasonsUseCase_Factory create(
      Provider<OrderDataSource> orderDataSourceProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<Analytics> analyticsProvider) {
    // Static equivalent of the constructor. It makes no provider calls, so a missing provider
    // fails later, in get().
    return new GetPickingSkipMarkReasonsUseCase_Factory(orderDataSourceProvider, errorInterceptorProvider, analyticsProvider);
  }

  public static GetPickingSkipMarkReasonsUseCase newInstance(OrderDataSource orderDataSource,
      ErrorInterceptor errorInterceptor, Analytics analytics) {
    // Builds the use case from dependencies that are already resolved, in the order the
    // constructor expects.
    return new GetPickingSkipMarkReasonsUseCase(orderDataSource, errorInterceptor, analytics);
  }
}
