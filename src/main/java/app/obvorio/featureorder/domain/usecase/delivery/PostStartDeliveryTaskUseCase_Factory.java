/*
 * Creates PostStartDeliveryTaskUseCase objects. It keeps providers for an order data source, an
 * error interceptor and analytics, and on every get() pulls one value from each, in that order, to
 * call the use case constructor.
 */
package app.obvorio.featureorder.domain.usecase.delivery;

import app.obvorio.common.interfaces.Analytics;
import app.obvorio.common.interfaces.ErrorInterceptor;
import app.obvorio.featureorder.data.source.OrderDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostStartDeliveryTaskUseCase_Factory implements Factory<PostStartDeliveryTaskUseCase> {
  /**
   * The three provider fields are final and only read in get(), so the factory holds no other
   * state between calls.
   */
  private final Provider<OrderDataSource> dataSourceProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<Analytics> analyticsProvider;

  public PostStartDeliveryTaskUseCase_Factory(Provider<OrderDataSource> dataSourceProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<Analytics> analyticsProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public PostStartDeliveryTaskUseCase get() {
    return new PostStartDeliveryTaskUseCase(dataSourceProvider.get(), errorInterceptorProvider.get(), analyticsProvider.get());
  }

  /**
   * Wraps the given providers without calling them; same as the public constructor.
   */
  public static Factory<PostStartDeliveryTaskUseCase> create(
      Provider<OrderDataSource> dataSourceProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider, Provider<Analytics> analyticsProvider) {
    return new PostStartDeliveryTaskUseCase_Factory(dataSourceProvider, errorInterceptorProvider, analyticsProvider);
  }
}
