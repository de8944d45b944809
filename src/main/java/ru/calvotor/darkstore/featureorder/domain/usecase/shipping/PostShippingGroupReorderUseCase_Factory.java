/*
 * Supplies PostShippingGroupReorderUseCase instances by pairing three stored providers with a
 * single construction point. Each get() pulls an order data source, an error interceptor and an
 * analytics object from the providers and hands them to newInstance. No instance is kept between
 * calls.
 */
package ru.calvotor.darkstore.featureorder.domain.usecase.shipping;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featureorder.data.source.OrderDataSource;

import javax.inject.Provider;

public final class PostShippingGroupReorderUseCase_Factory implements Factory<PostShippingGroupReorderUseCase> {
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
    return newInstance(dataSourceProvider.get(), errorInterceptorProvider.get(), analyticsProvider.get());
  }

  /**
   * A static alternative to the public constructor, with the same parameter order. It adds no
   * checks, so the providers it receives, null included, are stored as given.
   */
  public static PostShippingGroupReorderUseCase_Factory create(
      Provider<OrderDataSource> dataSourceProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<Analytics> analyticsProvider) {
    return new PostShippingGroupReorderUseCase_Factory(dataSourceProvider, errorInterceptorProvider, analyticsProvider);
  }

  /**
   * Builds the use case straight from ready dependencies, bypassing the providers. get() also goes
   * through here, so both paths share one constructor call.
   */
  public static PostShippingGroupReorderUseCase newInstance(OrderDataSource dataSource,
      ErrorInterceptor errorInterceptor, Analytics analytics) {
    return new PostShippingGroupReorderUseCase(dataSource, errorInterceptor, analytics);
  }
}
