/*
 * Builds PostOrderItemPickedNoBarcodeUseCase objects. It needs an order data source, an error
 * interceptor and analytics, all supplied by stored providers. The providers are read on each
 * get(), not at construction, and their values go through newInstance to the use case constructor.
 */
package ru.calvotor.darkstore.featureorder.domain.usecase.picking;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featureorder.data.source.OrderDataSource;

import javax.inject.Provider;

public final class PostOrderItemPickedNoBarcodeUseCase_Factory implements Factory {
  private final Provider<OrderDataSource> dataSourceProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<Analytics> analyticsProvider;

  public PostOrderItemPickedNoBarcodeUseCase_Factory(
      Provider<OrderDataSource> dataSourceProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<Analytics> analyticsProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public PostOrderItemPickedNoBarcodeUseCase get() {
    // Creates a new use case every time. The three providers are asked left to right, data source
    // first and analytics last. If any throws, the rest are not asked and nothing is constructed.
    return newInstance(dataSourceProvider.get(), errorInterceptorProvider.get(), analyticsProvider.get());
  }

  public static PostOrderItemPickedNoBarcodeUseCase_Factory create(
      Provider<OrderDataSource> dataSourceProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<Analytics> analyticsProvider) {
    // Equivalent to the constructor and performs no lookup. A null provider fails only once get()
    // uses it.
    return new PostOrderItemPickedNoBarcodeUseCase_Factory(dataSourceProvider, errorInterceptorProvider, analyticsProvider);
  }

  public static PostOrderItemPickedNoBarcodeUseCase newInstance(OrderDataSource dataSource,
      ErrorInterceptor errorInterceptor, Analytics analytics) {
    // Builds the use case directly from resolved dependencies, keeping the data source, error
    // interceptor, analytics order.
    return new PostOrderItemPickedNoBarcodeUseCase(dataSource, errorInterceptor, analytics);
  }
}
