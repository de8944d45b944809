/*
 * Wires GetOrderTaskUseCase into the Dagger graph. An instance keeps three providers. get()
 * resolves the order data source, then the error interceptor, then analytics, and passes them to
 * newInstance. newInstance can also be called on its own when the dependencies are already in
 * hand.
 */
package ru.calvotor.darkstore.featureorder.domain.usecase.task;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featureorder.data.source.OrderDataSource;

import javax.inject.Provider;

/**
 * Factory extends javax.inject.Provider, so this object can stand wherever a Provider of the use
 * case is expected.
 */
public final class GetOrderTaskUseCase_Factory implements Factory<GetOrderTaskUseCase> {
  private final Provider<OrderDataSource> dataSourceProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<Analytics> analyticsProvider;

  public GetOrderTaskUseCase_Factory(Provider<OrderDataSource> dataSourceProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<Analytics> analyticsProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public GetOrderTaskUseCase get() {
    return newInstance(dataSourceProvider.get(), errorInterceptorProvider.get(), analyticsProvider.get());
  }

  public static GetOrderTaskUseCase_Factory create(Provider<OrderDataSource> dataSourceProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<Analytics> analyticsProvider) {
    return new GetOrderTaskUseCase_Factory(dataSourceProvider, errorInterceptorProvider, analyticsProvider);
  }

  /**
   * Performs no validation or caching and only forwards its three arguments to the use case
   * constructor.
   */
  public static GetOrderTaskUseCase newInstance(OrderDataSource dataSource,
      ErrorInterceptor errorInterceptor, Analytics analytics) {
    return new GetOrderTaskUseCase(dataSource, errorInterceptor, analytics);
  }
}
