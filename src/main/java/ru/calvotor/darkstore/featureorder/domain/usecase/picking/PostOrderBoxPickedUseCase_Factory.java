package ru.calvotor.darkstore.featureorder.domain.usecase.picking;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featureorder.data.source.OrderDataSource;

import w3.a_2;

/**
 * Creates a new PostOrderBoxPickedUseCase on every get() call.
 */
public final class PostOrderBoxPickedUseCase_Factory implements Factory {
  private final a_2<OrderDataSource> dataSourceProvider;

  private final a_2<ErrorInterceptor> errorInterceptorProvider;

  private final a_2<Analytics> analyticsProvider;

  /**
   * Nothing is validated here, so a null argument is noticed only when get() reads that field.
   */
  public PostOrderBoxPickedUseCase_Factory(
      a_2<OrderDataSource> dataSourceProvider,
      a_2<ErrorInterceptor> errorInterceptorProvider,
      a_2<Analytics> analyticsProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Callers going through the raw Factory type get Object. The PostOrderBoxPickedUseCase return
   * type holds only on this class.
   */
  @Override
  public PostOrderBoxPickedUseCase get() {
    return newInstance(dataSourceProvider.get(), errorInterceptorProvider.get(), analyticsProvider.get());
  }

  public static PostOrderBoxPickedUseCase_Factory create(
      a_2<OrderDataSource> dataSourceProvider,
      a_2<ErrorInterceptor> errorInterceptorProvider,
      a_2<Analytics> analyticsProvider) {
    return new PostOrderBoxPickedUseCase_Factory(dataSourceProvider, errorInterceptorProvider, analyticsProvider);
  }

  /**
   * Order must stay aligned with the use case constructor.
   */
  public static PostOrderBoxPickedUseCase newInstance(OrderDataSource dataSource,
      ErrorInterceptor errorInterceptor, Analytics analytics) {
    return new PostOrderBoxPickedUseCase(dataSource, errorInterceptor, analytics);
  }
}
