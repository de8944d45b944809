/*
 * Wires PostFinishDeliveryTaskUseCase to an order data source, an error interceptor and analytics.
 * Those three arrive as raw Provider values. get() calls each in turn, casts the results to the
 * use case's parameter types and passes them through newInstance() to its constructor. The casts
 * are the only type check between the providers and the use case.
 */
package ru.calvotor.darkstore.featureorder.domain.usecase.delivery;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featureorder.data.source.OrderDataSource;

import javax.inject.Provider;

/**
 * Creates a new PostFinishDeliveryTaskUseCase on each get(). This class holds only the three Provider
 * values.
 */
public final class PostFinishDeliveryTaskUseCase_Factory implements Factory<PostFinishDeliveryTaskUseCase> {
  /**
   * get() asks this provider first; if it throws, the interceptor and analytics providers are not
   * called.
   */
  private final Provider dataSourceProvider;

  private final Provider errorInterceptorProvider;

  private final Provider analyticsProvider;

  public PostFinishDeliveryTaskUseCase_Factory(Provider dataSourceProvider,
      Provider errorInterceptorProvider,
      Provider analyticsProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public PostFinishDeliveryTaskUseCase get() {
    // A null Provider field throws NullPointerException here, and a result of the wrong type throws
    // ClassCastException.
    return newInstance((OrderDataSource) dataSourceProvider.get(),
        (ErrorInterceptor) errorInterceptorProvider.get(), (Analytics) analyticsProvider.get());
  }

  /**
   * Static form of the constructor. A swap of any of the three Provider arguments still compiles.
   */
  public static PostFinishDeliveryTaskUseCase_Factory create(
      Provider dataSourceProvider,
      Provider errorInterceptorProvider,
      Provider analyticsProvider) {
    return new PostFinishDeliveryTaskUseCase_Factory(dataSourceProvider, errorInterceptorProvider, analyticsProvider);
  }

  /**
   * Lets code that holds concrete dependencies build the use case directly.
   */
  public static PostFinishDeliveryTaskUseCase newInstance(OrderDataSource dataSource,
      ErrorInterceptor errorInterceptor, Analytics analytics) {
    return new PostFinishDeliveryTaskUseCase(dataSource, errorInterceptor, analytics);
  }
}
