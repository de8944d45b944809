/*
 * Produces PostShippingTaskFinishUseCase objects for dependency injection from an order data
 * source, an error interceptor and analytics, each held as a provider field.
 */
package app.obvorio.featureorder.domain.usecase.shipping;

import app.obvorio.common.interfaces.Analytics;
import app.obvorio.common.interfaces.ErrorInterceptor;
import app.obvorio.featureorder.data.source.OrderDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostShippingTaskFinishUseCase_Factory implements Factory<PostShippingTaskFinishUseCase> {
  private final Provider<OrderDataSource> dataSourceProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<Analytics> analyticsProvider;

  public PostShippingTaskFinishUseCase_Factory(Provider<OrderDataSource> dataSourceProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<Analytics> analyticsProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Every call yields a distinct use case. Whether its dependencies are shared depends on how each
   * supplied provider handles repeated get() calls, not on this method.
   */
  @Override
  public PostShippingTaskFinishUseCase get() {
    return new PostShippingTaskFinishUseCase(dataSourceProvider.get(), errorInterceptorProvider.get(), analyticsProvider.get());
  }

  /**
   * Static entry point equivalent to calling the constructor; it returns the object typed as
   * Factory, so callers only see get().
   */
  public static Factory<PostShippingTaskFinishUseCase> create(
      Provider<OrderDataSource> dataSourceProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<Analytics> analyticsProvider) {
    return new PostShippingTaskFinishUseCase_Factory(dataSourceProvider, errorInterceptorProvider, analyticsProvider);
  }
}
