/*
 * Makes PostOversizedProductUseCase objects from providers of an order data source, an error
 * interceptor and analytics. The providers are kept as given and read only inside get(). Each
 * get() turns them into one new use case through newInstance.
 */
package ru.calvotor.darkstore.featureorder.domain.usecase.order;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featureorder.data.source.OrderDataSource;

import javax.inject.Provider;

public final class PostOversizedProductUseCase_Factory implements Factory {
  private final Provider<OrderDataSource> dataSourceProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<Analytics> analyticsProvider;

  public PostOversizedProductUseCase_Factory(
      Provider<OrderDataSource> dataSourceProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<Analytics> analyticsProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public PostOversizedProductUseCase get() {
    // A new use case per call. The data source is resolved first, then the error interceptor, then
    // analytics, following argument order. A failure in any provider stops the call before the
    // constructor runs.
    return newInstance(dataSourceProvider.get(), errorInterceptorProvider.get(), analyticsProvider.get());
  }

  public static PostOversizedProductUseCase_Factory create(
      Provider<OrderDataSource> dataSourceProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<Analytics> analyticsProvider) {
    // Equivalent to the constructor. It performs no lookup, so provider problems appear only on
    // get().
    return new PostOversizedProductUseCase_Factory(dataSourceProvider, errorInterceptorProvider, analyticsProvider);
  }

  public static PostOversizedProductUseCase newInstance(OrderDataSource dataSource,
      ErrorInterceptor errorInterceptor, Analytics analytics) {
    // For callers that already have the dependencies. Here the error interceptor comes before
    // analytics, unlike the location use case factories.
    return new PostOversizedProductUseCase(dataSource, errorInterceptor, analytics);
  }
}
