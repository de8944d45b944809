package ru.calvotor.darkstore.featureorder.domain.usecase.order;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featureorder.data.source.OrderDataSource;

import w3.a_2;

/**
 * Produces a new PostOversizedProductUseCase per get() call.
 */
public final class PostOversizedProductUseCase_Factory implements Factory {
  private final a_2<OrderDataSource> dataSourceProvider;

  private final a_2<ErrorInterceptor> errorInterceptorProvider;

  private final a_2<Analytics> analyticsProvider;

  /**
   * The order here is data source, error interceptor, analytics. The location factories instead
   * put analytics before the error interceptor.
   */
  public PostOversizedProductUseCase_Factory(
      a_2<OrderDataSource> dataSourceProvider,
      a_2<ErrorInterceptor> errorInterceptorProvider,
      a_2<Analytics> analyticsProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Every dependency is fetched again on each call.
   */
  @Override
  public PostOversizedProductUseCase get() {
    return newInstance(dataSourceProvider.get(), errorInterceptorProvider.get(), analyticsProvider.get());
  }

  public static PostOversizedProductUseCase_Factory create(
      a_2<OrderDataSource> dataSourceProvider,
      a_2<ErrorInterceptor> errorInterceptorProvider,
      a_2<Analytics> analyticsProvider) {
    return new PostOversizedProductUseCase_Factory(dataSourceProvider, errorInterceptorProvider, analyticsProvider);
  }

  /**
   * Must follow the same order as the PostOversizedProductUseCase constructor, so reorder both
   * together.
   */
  public static PostOversizedProductUseCase newInstance(OrderDataSource dataSource,
      ErrorInterceptor errorInterceptor, Analytics analytics) {
    return new PostOversizedProductUseCase(dataSource, errorInterceptor, analytics);
  }
}
