/*
 * Creates PostOrderPackUseCase objects. It keeps providers for the order data source, the error
 * interceptor and analytics, and get() fetches one value from each and forwards them through
 * newInstance to the use case constructor.
 */
package ru.calvotor.darkstore.featureorder.domain.usecase.picking;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featureorder.data.source.OrderDataSource;

public final class PostOrderPackUseCase_Factory implements Factory<PostOrderPackUseCase> {
  private final Provider<OrderDataSource> dataSourceProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * Accepts providers rather than objects, so dependency lookup is deferred to each get() call.
   */
  public PostOrderPackUseCase_Factory(Provider<OrderDataSource> dataSourceProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<Analytics> analyticsProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public PostOrderPackUseCase get() {
    // Any exception thrown by a provider propagates out of get() unchanged, and the providers
    // after the failing one are not called.
    return newInstance(dataSourceProvider.get(), errorInterceptorProvider.get(), analyticsProvider.get());
  }

  public static PostOrderPackUseCase_Factory create(
      Provider<OrderDataSource> dataSourceProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<Analytics> analyticsProvider) {
    return new PostOrderPackUseCase_Factory(dataSourceProvider, errorInterceptorProvider, analyticsProvider);
  }

  /**
   * Can also be called directly with concrete dependencies when no providers are involved.
   */
  public static PostOrderPackUseCase newInstance(OrderDataSource dataSource, ErrorInterceptor errorInterceptor,
      Analytics analytics) {
    return new PostOrderPackUseCase(dataSource, errorInterceptor, analytics);
  }
}
