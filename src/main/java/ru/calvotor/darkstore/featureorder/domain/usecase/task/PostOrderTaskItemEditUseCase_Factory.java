/*
 * Makes PostOrderTaskItemEditUseCase instances available to Dagger. The factory holds providers
 * for the order data source, the error interceptor and analytics. get() resolves each one and
 * delegates to newInstance, so every request produces a separate use case built from freshly
 * resolved dependencies.
 */
package ru.calvotor.darkstore.featureorder.domain.usecase.task;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featureorder.data.source.OrderDataSource;

import javax.inject.Provider;

public final class PostOrderTaskItemEditUseCase_Factory implements Factory<PostOrderTaskItemEditUseCase> {
  private final Provider<OrderDataSource> dataSourceProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<Analytics> analyticsProvider;

  public PostOrderTaskItemEditUseCase_Factory(Provider<OrderDataSource> dataSourceProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<Analytics> analyticsProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public PostOrderTaskItemEditUseCase get() {
    // If a provider throws, the providers to its right are never called, because the arguments are
    // evaluated left to right before newInstance runs.
    return newInstance(dataSourceProvider.get(), errorInterceptorProvider.get(), analyticsProvider.get());
  }

  /**
   * Static entry point that mirrors the constructor. It exists alongside the constructor and
   * differs from it only in how it is called.
   */
  public static PostOrderTaskItemEditUseCase_Factory create(
      Provider<OrderDataSource> dataSourceProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<Analytics> analyticsProvider) {
    return new PostOrderTaskItemEditUseCase_Factory(dataSourceProvider, errorInterceptorProvider, analyticsProvider);
  }

  public static PostOrderTaskItemEditUseCase newInstance(OrderDataSource dataSource,
      ErrorInterceptor errorInterceptor, Analytics analytics) {
    return new PostOrderTaskItemEditUseCase(dataSource, errorInterceptor, analytics);
  }
}
