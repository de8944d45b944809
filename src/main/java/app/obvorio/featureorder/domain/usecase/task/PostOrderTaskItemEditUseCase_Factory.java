/*
 * Builds PostOrderTaskItemEditUseCase objects on request from three stored providers: the order
 * data source, the error interceptor and analytics.
 */
package app.obvorio.featureorder.domain.usecase.task;

import app.obvorio.common.interfaces.Analytics;
import app.obvorio.common.interfaces.ErrorInterceptor;
import app.obvorio.featureorder.data.source.OrderDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostOrderTaskItemEditUseCase_Factory implements Factory<PostOrderTaskItemEditUseCase> {
  private final Provider<OrderDataSource> dataSourceProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  /**
   * Provider for analytics, resolved last and passed as the third constructor argument.
   */
  private final Provider<Analytics> analyticsProvider;

  public PostOrderTaskItemEditUseCase_Factory(Provider<OrderDataSource> dataSourceProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<Analytics> analyticsProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * No caching happens here: each call returns a new use case built from whatever the providers
   * return at that moment.
   */
  @Override
  public PostOrderTaskItemEditUseCase get() {
    return new PostOrderTaskItemEditUseCase(dataSourceProvider.get(), errorInterceptorProvider.get(), analyticsProvider.get());
  }

  /**
   * Gives the same result as the public constructor, as a static method whose return type is
   * Factory and not the concrete class.
   */
  public static Factory<PostOrderTaskItemEditUseCase> create(
      Provider<OrderDataSource> dataSourceProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<Analytics> analyticsProvider) {
    return new PostOrderTaskItemEditUseCase_Factory(dataSourceProvider, errorInterceptorProvider, analyticsProvider);
  }
}
