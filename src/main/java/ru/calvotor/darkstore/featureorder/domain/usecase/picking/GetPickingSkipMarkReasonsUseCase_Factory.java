package ru.calvotor.darkstore.featureorder.domain.usecase.picking;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featureorder.data.source.OrderDataSource;

import w3.a_2;

/**
 * Builds a new GetPickingSkipMarkReasonsUseCase per get() call from an OrderDataSource, an error
 * interceptor and analytics.
 */
public final class GetPickingSkipMarkReasonsUseCase_Factory implements Factory {
  private final a_2<OrderDataSource> orderDataSourceProvider;

  private final a_2<ErrorInterceptor> errorInterceptorProvider;

  private final a_2<Analytics> analyticsProvider;

  /**
   * Stored as passed, without null checks. A null argument shows up only as a NullPointerException
   * inside get().
   */
  public GetPickingSkipMarkReasonsUseCase_Factory(
      a_2<OrderDataSource> orderDataSourceProvider,
      a_2<ErrorInterceptor> errorInterceptorProvider,
      a_2<Analytics> analyticsProvider) {
    this.orderDataSourceProvider = orderDataSourceProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public GetPickingSkipMarkReasonsUseCase get() {
    return newInstance(orderDataSourceProvider.get(), errorInterceptorProvider.get(), analyticsProvider.get());
  }

  /**
   * Same as calling the constructor, since both take the arguments in one order.
   */
  public static GetPickingSkipMarkReasonsUseCase_Factory create(
      a_2<OrderDataSource> orderDataSourceProvider,
      a_2<ErrorInterceptor> errorInterceptorProvider,
      a_2<Analytics> analyticsProvider) {
    return new GetPickingSkipMarkReasonsUseCase_Factory(orderDataSourceProvider, errorInterceptorProvider, analyticsProvider);
  }

  /**
   * Order must match the use case constructor.
   */
  public static GetPickingSkipMarkReasonsUseCase newInstance(OrderDataSource orderDataSource,
      ErrorInterceptor errorInterceptor, Analytics analytics) {
    return new GetPickingSkipMarkReasonsUseCase(orderDataSource, errorInterceptor, analytics);
  }
}
