/*
 * Supplies PostOrderOversizedPickedUseCase instances. The static create method wraps three
 * dependency providers in a factory, get() resolves them at call time, and newInstance makes the
 * constructor call with an OrderDataSource, an ErrorInterceptor and an Analytics.
 */
package ru.calvotor.darkstore.featureorder.domain.usecase.picking;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featureorder.data.source.OrderDataSource;

public final class PostOrderOversizedPickedUseCase_Factory implements Factory<PostOrderOversizedPickedUseCase> {
  /**
   * The three provider fields are final and set once in the constructor, so a given factory always
   * resolves from the same providers.
   */
  private final Provider<OrderDataSource> dataSourceProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<Analytics> analyticsProvider;

  public PostOrderOversizedPickedUseCase_Factory(
      Provider<OrderDataSource> dataSourceProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<Analytics> analyticsProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public PostOrderOversizedPickedUseCase get() {
    // Builds a new use case on each call; two calls give two distinct objects even if the
    // providers return shared dependencies.
    return newInstance(dataSourceProvider.get(), errorInterceptorProvider.get(), analyticsProvider.get());
  }

  public static PostOrderOversizedPickedUseCase_Factory create(
      Provider<OrderDataSource> dataSourceProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<Analytics> analyticsProvider) {
    // Equivalent to calling the public constructor; it adds no caching or checks.
    return new PostOrderOversizedPickedUseCase_Factory(dataSourceProvider, errorInterceptorProvider, analyticsProvider);
  }

  public static PostOrderOversizedPickedUseCase newInstance(OrderDataSource dataSource,
      ErrorInterceptor errorInterceptor, Analytics analytics) {
    return new PostOrderOversizedPickedUseCase(dataSource, errorInterceptor, analytics);
  }
}
