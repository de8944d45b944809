/*
 * Creates PostOrderBoxPickedUseCase objects from providers of an order data source, an error
 * interceptor and analytics. Construction only stores the providers. Each get() resolves all three
 * and passes them through newInstance to build a new use case.
 */
package ru.calvotor.darkstore.featureorder.domain.usecase.picking;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featureorder.data.source.OrderDataSource;

import javax.inject.Provider;

public final class PostOrderBoxPickedUseCase_Factory implements Factory {
  private final Provider<OrderDataSource> dataSourceProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<Analytics> analyticsProvider;

  public PostOrderBoxPickedUseCase_Factory(
      Provider<OrderDataSource> dataSourceProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<Analytics> analyticsProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public PostOrderBoxPickedUseCase get() {
    // Returns a distinct use case per call. The data source provider is asked first, following
    // argument order. A throwing provider stops the call and no use case is made.
    return newInstance(dataSourceProvider.get(), errorInterceptorProvider.get(), analyticsProvider.get());
  }

  public static PostOrderBoxPickedUseCase_Factory create(
      Provider<OrderDataSource> dataSourceProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<Analytics> analyticsProvider) {
    // Static wrapper around the constructor. No provider is resolved, so errors in them appear
    // only on get().
    return new PostOrderBoxPickedUseCase_Factory(dataSourceProvider, errorInterceptorProvider, analyticsProvider);
  }

  public static PostOrderBoxPickedUseCase newInstance(OrderDataSource dataSource,
      ErrorInterceptor errorInterceptor, Analytics analytics) {
    // Forwards ready dependencies straight to the constructor in data source, error interceptor,
    // analytics order.
    return new PostOrderBoxPickedUseCase(dataSource, errorInterceptor, analytics);
  }
}
