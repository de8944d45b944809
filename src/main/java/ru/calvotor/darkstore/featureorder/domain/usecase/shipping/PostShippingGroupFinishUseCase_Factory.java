/*
 * Builds PostShippingGroupFinishUseCase objects on demand for the Dagger graph. The constructor or
 * create stores three providers, and each get() resolves them and passes the results to
 * newInstance, where the only constructor call lives. Nothing is cached, so every get() yields a
 * new use case.
 */
package ru.calvotor.darkstore.featureorder.domain.usecase.shipping;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featureorder.data.source.OrderDataSource;

import javax.inject.Provider;

public final class PostShippingGroupFinishUseCase_Factory implements Factory<PostShippingGroupFinishUseCase> {
  /**
   * The provider is stored but not invoked, so the order data source is fetched only when get()
   * runs.
   */
  private final Provider<OrderDataSource> dataSourceProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<Analytics> analyticsProvider;

  public PostShippingGroupFinishUseCase_Factory(Provider<OrderDataSource> dataSourceProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<Analytics> analyticsProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public PostShippingGroupFinishUseCase get() {
    // Java evaluates arguments left to right, so the data source is resolved before the error
    // interceptor and analytics. A null provider surfaces here as a NullPointerException, not when
    // the factory is built.
    return newInstance(dataSourceProvider.get(), errorInterceptorProvider.get(), analyticsProvider.get());
  }

  public static PostShippingGroupFinishUseCase_Factory create(
      Provider<OrderDataSource> dataSourceProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<Analytics> analyticsProvider) {
    return new PostShippingGroupFinishUseCase_Factory(dataSourceProvider, errorInterceptorProvider, analyticsProvider);
  }

  public static PostShippingGroupFinishUseCase newInstance(OrderDataSource dataSource,
      ErrorInterceptor errorInterceptor, Analytics analytics) {
    return new PostShippingGroupFinishUseCase(dataSource, errorInterceptor, analytics);
  }
}
