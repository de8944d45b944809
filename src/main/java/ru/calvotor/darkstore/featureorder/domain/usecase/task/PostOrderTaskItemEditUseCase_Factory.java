package ru.calvotor.darkstore.featureorder.domain.usecase.task;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featureorder.data.source.OrderDataSource;

import provider.DateFormatProvider;

/**
 * Supplies PostOrderTaskItemEditUseCase. The fields are final, so the provider set is fixed once
 * constructed.
 */
public final class PostOrderTaskItemEditUseCase_Factory implements Factory<PostOrderTaskItemEditUseCase> {
  private final DateFormatProvider<OrderDataSource> dataSourceProvider;

  private final DateFormatProvider<ErrorInterceptor> errorInterceptorProvider;

  private final DateFormatProvider<Analytics> analyticsProvider;

  public PostOrderTaskItemEditUseCase_Factory(DateFormatProvider<OrderDataSource> dataSourceProvider,
      DateFormatProvider<ErrorInterceptor> errorInterceptorProvider,
      DateFormatProvider<Analytics> analyticsProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public PostOrderTaskItemEditUseCase get() {
    // Each call asks every provider again. A provider that returns the same object makes that
    // dependency shared across use cases.
    return newInstance(dataSourceProvider.get(), errorInterceptorProvider.get(), analyticsProvider.get());
  }

  public static PostOrderTaskItemEditUseCase_Factory create(
      DateFormatProvider<OrderDataSource> dataSourceProvider,
      DateFormatProvider<ErrorInterceptor> errorInterceptorProvider,
      DateFormatProvider<Analytics> analyticsProvider) {
    return new PostOrderTaskItemEditUseCase_Factory(dataSourceProvider, errorInterceptorProvider, analyticsProvider);
  }

  /**
   * Bypasses the providers; parameter order mirrors the use case constructor.
   */
  public static PostOrderTaskItemEditUseCase newInstance(OrderDataSource dataSource,
      ErrorInterceptor errorInterceptor, Analytics analytics) {
    return new PostOrderTaskItemEditUseCase(dataSource, errorInterceptor, analytics);
  }
}
