package ru.calvotor.darkstore.featureorder.domain.usecase.picking;

import dagger.internal.Factory;

import provider.DateFormatProvider;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featureorder.data.source.OrderDataSource;

/**
 * Supplies PostOrderItemWeightingPickedUseCase through the dagger.internal.Factory contract,
 * keeping one DateFormatProvider for each constructor argument.
 */
public final class PostOrderItemWeightingPickedUseCase_Factory implements Factory<PostOrderItemWeightingPickedUseCase> {
  private final DateFormatProvider<OrderDataSource> dataSourceProvider;

  private final DateFormatProvider<ErrorInterceptor> errorInterceptorProvider;

  private final DateFormatProvider<Analytics> analyticsProvider;

  public PostOrderItemWeightingPickedUseCase_Factory(
      DateFormatProvider<OrderDataSource> dataSourceProvider,
      DateFormatProvider<ErrorInterceptor> errorInterceptorProvider,
      DateFormatProvider<Analytics> analyticsProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Each call asks all three providers again and builds a new use case. Java evaluates arguments
   * left to right, so the data source is fetched first.
   */
  @Override
  public PostOrderItemWeightingPickedUseCase get() {
    return newInstance(dataSourceProvider.get(), errorInterceptorProvider.get(), analyticsProvider.get());
  }

  public static PostOrderItemWeightingPickedUseCase_Factory create(
      DateFormatProvider<OrderDataSource> dataSourceProvider,
      DateFormatProvider<ErrorInterceptor> errorInterceptorProvider,
      DateFormatProvider<Analytics> analyticsProvider) {
    return new PostOrderItemWeightingPickedUseCase_Factory(dataSourceProvider, errorInterceptorProvider, analyticsProvider);
  }

  /**
   * Builds from dependencies already in hand and never touches the providers.
   */
  public static PostOrderItemWeightingPickedUseCase newInstance(OrderDataSource dataSource,
      ErrorInterceptor errorInterceptor, Analytics analytics) {
    return new PostOrderItemWeightingPickedUseCase(dataSource, errorInterceptor, analytics);
  }
}
