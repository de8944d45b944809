/*
 * Supplies PostFinishOrderDeliveryUseCase instances built from an order data source, an error
 * interceptor and analytics, each reached through a provider stored at construction. Nothing is
 * fetched until get(), which calls the three providers in turn and constructs a new use case from
 * their results.
 */
package app.obvorio.featureorder.domain.usecase.delivery;

import app.obvorio.common.interfaces.Analytics;
import app.obvorio.common.interfaces.ErrorInterceptor;
import app.obvorio.featureorder.data.source.OrderDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostFinishOrderDeliveryUseCase_Factory implements Factory<PostFinishOrderDeliveryUseCase> {
  private final Provider<OrderDataSource> dataSourceProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * No null checks: a null provider is kept as is and fails with a NullPointerException only when
   * get() calls it.
   */
  public PostFinishOrderDeliveryUseCase_Factory(Provider<OrderDataSource> dataSourceProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<Analytics> analyticsProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public PostFinishOrderDeliveryUseCase get() {
    // The use case is created with new on every call, so two calls never return the same object.
    return new PostFinishOrderDeliveryUseCase(dataSourceProvider.get(), errorInterceptorProvider.get(), analyticsProvider.get());
  }

  public static Factory<PostFinishOrderDeliveryUseCase> create(
      Provider<OrderDataSource> dataSourceProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider, Provider<Analytics> analyticsProvider) {
    return new PostFinishOrderDeliveryUseCase_Factory(dataSourceProvider, errorInterceptorProvider, analyticsProvider);
  }
}
