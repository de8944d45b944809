/*
 * Builds a PostOrderItemWeightingPickedUseCase from three Providers for its data source, error
 * interceptor and analytics dependencies. create wraps the providers once, and each later get()
 * pulls a value from every provider and passes them to newInstance, which calls the constructor.
 */
package ru.calvotor.darkstore.featureorder.domain.usecase.picking;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featureorder.data.source.OrderDataSource;

/**
 * Supplies PostOrderItemWeightingPickedUseCase through the dagger.internal.Factory contract,
 * keeping one Provider for each constructor argument.
 */
public final class PostOrderItemWeightingPickedUseCase_Factory implements Factory<PostOrderItemWeightingPickedUseCase> {
  /**
   * Stored without a null check, so a null provider fails with a NullPointerException only when
   * get() runs, not when the factory is built.
   */
  private final Provider<OrderDataSource> dataSourceProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<Analytics> analyticsProvider;

  public PostOrderItemWeightingPickedUseCase_Factory(
      Provider<OrderDataSource> dataSourceProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<Analytics> analyticsProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public PostOrderItemWeightingPickedUseCase get() {
    // Java evaluates the arguments left to right, so the data source is fetched first; if any
    // provider throws, the later ones are not asked and no use case is built.
    return newInstance(dataSourceProvider.get(), errorInterceptorProvider.get(), analyticsProvider.get());
  }

  public static PostOrderItemWeightingPickedUseCase_Factory create(
      Provider<OrderDataSource> dataSourceProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<Analytics> analyticsProvider) {
    return new PostOrderItemWeightingPickedUseCase_Factory(dataSourceProvider, errorInterceptorProvider, analyticsProvider);
  }

  /**
   * Takes ready dependencies directly, bypassing the providers, and builds a new use case on every
   * call.
   */
  public static PostOrderItemWeightingPickedUseCase newInstance(OrderDataSource dataSource,
      ErrorInterceptor errorInterceptor, Analytics analytics) {
    return new PostOrderItemWeightingPickedUseCase(dataSource, errorInterceptor, analytics);
  }
}
