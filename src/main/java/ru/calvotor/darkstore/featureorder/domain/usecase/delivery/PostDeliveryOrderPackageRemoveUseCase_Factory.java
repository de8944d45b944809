/*
 * Builds PostDeliveryOrderPackageRemoveUseCase from three Provider values. Its dependencies run in
 * the order analytics, error interceptor, order data source in the fields, the constructor,
 * create() and newInstance() alike. get() resolves the providers in that order, casts each result
 * and constructs a new use case every time.
 */
package ru.calvotor.darkstore.featureorder.domain.usecase.delivery;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featureorder.data.source.OrderDataSource;

import javax.inject.Provider;

public final class PostDeliveryOrderPackageRemoveUseCase_Factory implements Factory<PostDeliveryOrderPackageRemoveUseCase> {
  private final Provider analyticsProvider;

  private final Provider errorInterceptorProvider;

  private final Provider dataSourceProvider;

  /**
   * Positions matter: get() casts the first provider's result to Analytics and the third
   * provider's result to OrderDataSource.
   */
  public PostDeliveryOrderPackageRemoveUseCase_Factory(Provider analyticsProvider,
      Provider errorInterceptorProvider,
      Provider dataSourceProvider) {
    this.analyticsProvider = analyticsProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public PostDeliveryOrderPackageRemoveUseCase get() {
    // Callers that pass Provider values in the usual data-source-first order will compile but fail here
    // with ClassCastException.
    return newInstance((Analytics) analyticsProvider.get(),
        (ErrorInterceptor) errorInterceptorProvider.get(), (OrderDataSource) dataSourceProvider.get());
  }

  /**
   * Uses the same analytics-first order as the constructor, so the first argument is stored as the
   * analytics provider.
   */
  public static PostDeliveryOrderPackageRemoveUseCase_Factory create(
      Provider analyticsProvider, Provider errorInterceptorProvider,
      Provider dataSourceProvider) {
    return new PostDeliveryOrderPackageRemoveUseCase_Factory(analyticsProvider, errorInterceptorProvider, dataSourceProvider);
  }

  /**
   * Forwards the arguments to the use-case constructor in the same analytics, interceptor, data
   * source order.
   */
  public static PostDeliveryOrderPackageRemoveUseCase newInstance(Analytics analytics,
      ErrorInterceptor errorInterceptor, OrderDataSource dataSource) {
    return new PostDeliveryOrderPackageRemoveUseCase(analytics, errorInterceptor, dataSource);
  }
}
