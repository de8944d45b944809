package ru.calvotor.darkstore.featureorder.domain.usecase.picking;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featureorder.data.source.OrderDataSource;

import w3.a_2;

/**
 * No instance is kept, so each get() call creates a new GetPickingTasksCollectionsUseCase.
 */
public final class GetPickingTasksCollectionsUseCase_Factory implements Factory {
  private final a_2<OrderDataSource> dataSourceProvider;

  private final a_2<ErrorInterceptor> errorInterceptorProvider;

  private final a_2<Analytics> analyticsProvider;

  public GetPickingTasksCollectionsUseCase_Factory(
      a_2<OrderDataSource> dataSourceProvider,
      a_2<ErrorInterceptor> errorInterceptorProvider,
      a_2<Analytics> analyticsProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Fields are read left to right, so if fetching the data source throws, the other two are never
   * fetched.
   */
  @Override
  public GetPickingTasksCollectionsUseCase get() {
    return newInstance(dataSourceProvider.get(), errorInterceptorProvider.get(), analyticsProvider.get());
  }

  public static GetPickingTasksCollectionsUseCase_Factory create(
      a_2<OrderDataSource> dataSourceProvider,
      a_2<ErrorInterceptor> errorInterceptorProvider,
      a_2<Analytics> analyticsProvider) {
    return new GetPickingTasksCollectionsUseCase_Factory(dataSourceProvider, errorInterceptorProvider, analyticsProvider);
  }

  /**
   * Allows building the use case from ready instances without the stored fields. Parameter order
   * follows its constructor.
   */
  public static GetPickingTasksCollectionsUseCase newInstance(OrderDataSource dataSource,
      ErrorInterceptor errorInterceptor, Analytics analytics) {
    return new GetPickingTasksCollectionsUseCase(dataSource, errorInterceptor, analytics);
  }
}
