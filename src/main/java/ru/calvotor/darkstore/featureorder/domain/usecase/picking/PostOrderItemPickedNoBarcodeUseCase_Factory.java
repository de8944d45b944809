package ru.calvotor.darkstore.featureorder.domain.usecase.picking;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featureorder.data.source.OrderDataSource;

import w3.a_2;

/**
 * Takes the same dependencies in the same order as PostOrderItemPickedUseCase_Factory, but builds
 * a PostOrderItemPickedNoBarcodeUseCase, a new one per get() call.
 */
public final class PostOrderItemPickedNoBarcodeUseCase_Factory implements Factory {
  private final a_2<OrderDataSource> dataSourceProvider;

  private final a_2<ErrorInterceptor> errorInterceptorProvider;

  private final a_2<Analytics> analyticsProvider;

  /**
   * Arguments are stored as given, with no null check, so a null one fails only at get().
   */
  public PostOrderItemPickedNoBarcodeUseCase_Factory(
      a_2<OrderDataSource> dataSourceProvider,
      a_2<ErrorInterceptor> errorInterceptorProvider,
      a_2<Analytics> analyticsProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public PostOrderItemPickedNoBarcodeUseCase get() {
    return newInstance(dataSourceProvider.get(), errorInterceptorProvider.get(), analyticsProvider.get());
  }

  public static PostOrderItemPickedNoBarcodeUseCase_Factory create(
      a_2<OrderDataSource> dataSourceProvider,
      a_2<ErrorInterceptor> errorInterceptorProvider,
      a_2<Analytics> analyticsProvider) {
    return new PostOrderItemPickedNoBarcodeUseCase_Factory(dataSourceProvider, errorInterceptorProvider, analyticsProvider);
  }

  /**
   * Parameter order must match the PostOrderItemPickedNoBarcodeUseCase constructor.
   */
  public static PostOrderItemPickedNoBarcodeUseCase newInstance(OrderDataSource dataSource,
      ErrorInterceptor errorInterceptor, Analytics analytics) {
    return new PostOrderItemPickedNoBarcodeUseCase(dataSource, errorInterceptor, analytics);
  }
}
