/*
 * Builds a PostFinishDeliveryTaskUseCase on request from three providers, for an order data
 * source, an error interceptor and analytics, all fixed at construction. Each get() asks every
 * provider once and hands the results to a new use case.
 */
package app.obvorio.featureorder.domain.usecase.delivery;

import app.obvorio.common.interfaces.Analytics;
import app.obvorio.common.interfaces.ErrorInterceptor;
import app.obvorio.featureorder.data.source.OrderDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostFinishDeliveryTaskUseCase_Factory implements Factory<PostFinishDeliveryTaskUseCase> {
  private final Provider<OrderDataSource> dataSourceProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<Analytics> analyticsProvider;

  public PostFinishDeliveryTaskUseCase_Factory(Provider<OrderDataSource> dataSourceProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<Analytics> analyticsProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public PostFinishDeliveryTaskUseCase get() {
    return new PostFinishDeliveryTaskUseCase(dataSourceProvider.get(), errorInterceptorProvider.get(), analyticsProvider.get());
  }

  /**
   * Equivalent to calling the constructor with the same providers.
   */
  public static Factory<PostFinishDeliveryTaskUseCase> create(
      Provider<OrderDataSource> dataSourceProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider, Provider<Analytics> analyticsProvider) {
    return new PostFinishDeliveryTaskUseCase_Factory(dataSourceProvider, errorInterceptorProvider, analyticsProvider);
  }
}
