/*
 * Wraps three providers so that a PostShippingGroupReorderUseCase is built on demand rather than
 * when this factory is made.
 */
package app.obvorio.featureorder.domain.usecase.shipping;

import app.obvorio.common.interfaces.Analytics;
import app.obvorio.common.interfaces.ErrorInterceptor;
import app.obvorio.featureorder.data.source.OrderDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostShippingGroupReorderUseCase_Factory implements Factory<PostShippingGroupReorderUseCase> {
  /**
   * The providers are stored unresolved, and nothing is fetched from them until get() runs, so
   * building the factory creates no data source, error interceptor or analytics.
   */
  private final Provider<OrderDataSource> dataSourceProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<Analytics> analyticsProvider;

  public PostShippingGroupReorderUseCase_Factory(Provider<OrderDataSource> dataSourceProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<Analytics> analyticsProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public PostShippingGroupReorderUseCase get() {
    // Argument order must match the use case constructor: data source first, then error
    // interceptor, then analytics. Java evaluates them left to right.
    return new PostShippingGroupReorderUseCase(dataSourceProvider.get(), errorInterceptorProvider.get(), analyticsProvider.get());
  }

  public static Factory<PostShippingGroupReorderUseCase> create(
      Provider<OrderDataSource> dataSourceProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<Analytics> analyticsProvider) {
    return new PostShippingGroupReorderUseCase_Factory(dataSourceProvider, errorInterceptorProvider, analyticsProvider);
  }
}
