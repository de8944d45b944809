package ru.calvotor.darkstore.featureorder.domain.usecase.delivery;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featureorder.data.source.OrderDataSource;

import w3.a_2;

/**
 * Every get() asks all three a_2 values again and returns a separate
 * PostFinishOrderDeliveryUseCase.
 */
public final class PostFinishOrderDeliveryUseCase_Factory implements Factory<PostFinishOrderDeliveryUseCase> {
  private final a_2 dataSourceProvider;

  private final a_2 errorInterceptorProvider;

  private final a_2 analyticsProvider;

  public PostFinishOrderDeliveryUseCase_Factory(a_2 dataSourceProvider,
      a_2 errorInterceptorProvider,
      a_2 analyticsProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public PostFinishOrderDeliveryUseCase get() {
    // Evaluation runs left to right: data source, then interceptor, then analytics. A type
    // mismatch throws ClassCastException.
    return newInstance((OrderDataSource) dataSourceProvider.get(),
        (ErrorInterceptor) errorInterceptorProvider.get(), (Analytics) analyticsProvider.get());
  }

  public static PostFinishOrderDeliveryUseCase_Factory create(
      a_2 dataSourceProvider,
      a_2 errorInterceptorProvider,
      a_2 analyticsProvider) {
    return new PostFinishOrderDeliveryUseCase_Factory(dataSourceProvider, errorInterceptorProvider, analyticsProvider);
  }

  /**
   * A direct construction path for callers that already hold the three dependencies.
   */
  public static PostFinishOrderDeliveryUseCase newInstance(OrderDataSource dataSource,
      ErrorInterceptor errorInterceptor, Analytics analytics) {
    return new PostFinishOrderDeliveryUseCase(dataSource, errorInterceptor, analytics);
  }
}
