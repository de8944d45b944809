/*
 * Constructs PostOrderTaskItemDeleteUseCase for dependency injection. The three providers handed
 * to the constructor or to create are kept unresolved. Each get() asks every provider for a value
 * and feeds the results, in declaration order, to newInstance, which returns a brand-new use case.
 */
package ru.calvotor.darkstore.featureorder.domain.usecase.task;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featureorder.data.source.OrderDataSource;

import javax.inject.Provider;

public final class PostOrderTaskItemDeleteUseCase_Factory implements Factory<PostOrderTaskItemDeleteUseCase> {
  private final Provider<OrderDataSource> dataSourceProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<Analytics> analyticsProvider;

  public PostOrderTaskItemDeleteUseCase_Factory(Provider<OrderDataSource> dataSourceProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<Analytics> analyticsProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public PostOrderTaskItemDeleteUseCase get() {
    // Resolution happens on every call rather than once at construction. Any exception from a
    // provider propagates out of get(), and no use case is returned.
    return newInstance(dataSourceProvider.get(), errorInterceptorProvider.get(), analyticsProvider.get());
  }

  public static PostOrderTaskItemDeleteUseCase_Factory create(
      Provider<OrderDataSource> dataSourceProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<Analytics> analyticsProvider) {
    return new PostOrderTaskItemDeleteUseCase_Factory(dataSourceProvider, errorInterceptorProvider, analyticsProvider);
  }

  /**
   * The only place the use case constructor is called. Both get() and direct callers depend on
   * this parameter order matching the constructor's.
   */
  public static PostOrderTaskItemDeleteUseCase newInstance(OrderDataSource dataSource,
      ErrorInterceptor errorInterceptor, Analytics analytics) {
    return new PostOrderTaskItemDeleteUseCase(dataSource, errorInterceptor, analytics);
  }
}
