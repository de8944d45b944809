package ru.calvotor.darkstore.featureorder.domain.usecase.picking;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featureorder.data.source.OrderDataSource;

import w3.a_2;

/**
 * Returns a new FinishPickingTaskUseCase on every get() call. Any sharing depends on how the
 * factory is bound.
 */
public final class FinishPickingTaskUseCase_Factory implements Factory {
  private final a_2<OrderDataSource> dataSourceProvider;

  private final a_2<ErrorInterceptor> errorInterceptorProvider;

  private final a_2<Analytics> analyticsProvider;

  public FinishPickingTaskUseCase_Factory(
      a_2<OrderDataSource> dataSourceProvider,
      a_2<ErrorInterceptor> errorInterceptorProvider,
      a_2<Analytics> analyticsProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * The raw Factory interface hands callers Object. The narrowed return type is visible only
   * through this class.
   */
  @Override
  public FinishPickingTaskUseCase get() {
    return newInstance(dataSourceProvider.get(), errorInterceptorProvider.get(), analyticsProvider.get());
  }

  public static FinishPickingTaskUseCase_Factory create(
      a_2<OrderDataSource> dataSourceProvider,
      a_2<ErrorInterceptor> errorInterceptorProvider,
      a_2<Analytics> analyticsProvider) {
    return new FinishPickingTaskUseCase_Factory(dataSourceProvider, errorInterceptorProvider, analyticsProvider);
  }

  /**
   * Keep the parameter order in step with the FinishPickingTaskUseCase constructor.
   */
  public static FinishPickingTaskUseCase newInstance(OrderDataSource dataSource,
      ErrorInterceptor errorInterceptor, Analytics analytics) {
    return new FinishPickingTaskUseCase(dataSource, errorInterceptor, analytics);
  }
}
