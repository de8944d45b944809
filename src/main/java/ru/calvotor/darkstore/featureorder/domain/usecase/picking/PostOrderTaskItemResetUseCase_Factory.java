/*
 * Assembles PostOrderTaskItemResetUseCase from an order data source, an error interceptor and an
 * analytics dependency, each reached through its own Provider. create or the constructor captures
 * the providers, and get() later resolves them and passes the values to newInstance.
 */
package ru.calvotor.darkstore.featureorder.domain.usecase.picking;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featureorder.data.source.OrderDataSource;

public final class PostOrderTaskItemResetUseCase_Factory implements Factory<PostOrderTaskItemResetUseCase> {
  /**
   * Holding a Provider instead of the OrderDataSource itself lets each get() fetch the data source
   * at the moment the use case is built.
   */
  private final Provider<OrderDataSource> dataSourceProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<Analytics> analyticsProvider;

  public PostOrderTaskItemResetUseCase_Factory(Provider<OrderDataSource> dataSourceProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<Analytics> analyticsProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public PostOrderTaskItemResetUseCase get() {
    // Resolution order is data source, error interceptor, analytics; a failure in one stops the
    // rest, and no use case is returned.
    return newInstance(dataSourceProvider.get(), errorInterceptorProvider.get(), analyticsProvider.get());
  }

  public static PostOrderTaskItemResetUseCase_Factory create(
      Provider<OrderDataSource> dataSourceProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<Analytics> analyticsProvider) {
    return new PostOrderTaskItemResetUseCase_Factory(dataSourceProvider, errorInterceptorProvider, analyticsProvider);
  }

  /**
   * Builds one use case per call from the given values, without touching any provider.
   */
  public static PostOrderTaskItemResetUseCase newInstance(OrderDataSource dataSource, ErrorInterceptor errorInterceptor,
      Analytics analytics) {
    return new PostOrderTaskItemResetUseCase(dataSource, errorInterceptor, analytics);
  }
}
