/*
 * Produces PostOrderItemPickedUseCase objects from providers of an order data source, an error
 * interceptor and analytics. The providers are captured once and resolved only inside get(). Each
 * get() reads every provider and hands the values through newInstance to the constructor.
 */
package ru.calvotor.darkstore.featureorder.domain.usecase.picking;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featureorder.data.source.OrderDataSource;

import javax.inject.Provider;

public final class PostOrderItemPickedUseCase_Factory implements Factory {
  private final Provider<OrderDataSource> dataSourceProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<Analytics> analyticsProvider;

  public PostOrderItemPickedUseCase_Factory(
      Provider<OrderDataSource> dataSourceProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<Analytics> analyticsProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public PostOrderItemPickedUseCase get() {
    // Each call builds a separate use case. The data source provider is read first, then the error
    // interceptor, then analytics. An exception from one leaves the later providers unread and
    // returns nothing.
    return newInstance(dataSourceProvider.get(), errorInterceptorProvider.get(), analyticsProvider.get());
  }

  public static PostOrderItemPickedUseCase_Factory create(
      Provider<OrderDataSource> dataSourceProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<Analytics> analyticsProvider) {
    // Static form of the constructor. Providers are stored without being read, so faults appear
    // only on get().
    return new PostOrderItemPickedUseCase_Factory(dataSourceProvider, errorInterceptorProvider, analyticsProvider);
  }

  public static PostOrderItemPickedUseCase newInstance(OrderDataSource dataSource,
      ErrorInterceptor errorInterceptor, Analytics analytics) {
    // Accepts already resolved dependencies in data source, error interceptor, analytics order and
    // passes them unchanged to the constructor.
    return new PostOrderItemPickedUseCase(dataSource, errorInterceptor, analytics);
  }
}
