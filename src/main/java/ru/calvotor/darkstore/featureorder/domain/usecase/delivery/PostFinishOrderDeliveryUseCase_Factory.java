/*
 * Builds PostFinishOrderDeliveryUseCase objects from three providers: an order data source, an
 * error interceptor and analytics. The providers are stored once. get() resolves them, casts each
 * result and forwards them to newInstance(), which only invokes the constructor.
 */
package ru.calvotor.darkstore.featureorder.domain.usecase.delivery;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featureorder.data.source.OrderDataSource;

import javax.inject.Provider;

/**
 * Every get() asks all three Provider values again and returns a separate
 * PostFinishOrderDeliveryUseCase.
 */
public final class PostFinishOrderDeliveryUseCase_Factory implements Factory<PostFinishOrderDeliveryUseCase> {
  private final Provider dataSourceProvider;

  private final Provider errorInterceptorProvider;

  private final Provider analyticsProvider;

  /**
   * No null checks are made: a null provider fails with NullPointerException only when get() calls
   * it.
   */
  public PostFinishOrderDeliveryUseCase_Factory(Provider dataSourceProvider,
      Provider errorInterceptorProvider,
      Provider analyticsProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public PostFinishOrderDeliveryUseCase get() {
    // Arguments are evaluated left to right, and a provider result of the wrong type throws
    // ClassCastException here.
    return newInstance((OrderDataSource) dataSourceProvider.get(),
        (ErrorInterceptor) errorInterceptorProvider.get(), (Analytics) analyticsProvider.get());
  }

  public static PostFinishOrderDeliveryUseCase_Factory create(
      Provider dataSourceProvider,
      Provider errorInterceptorProvider,
      Provider analyticsProvider) {
    return new PostFinishOrderDeliveryUseCase_Factory(dataSourceProvider, errorInterceptorProvider, analyticsProvider);
  }

  /**
   * Usable without providers, with arguments in constructor order.
   */
  public static PostFinishOrderDeliveryUseCase newInstance(OrderDataSource dataSource,
      ErrorInterceptor errorInterceptor, Analytics analytics) {
    return new PostFinishOrderDeliveryUseCase(dataSource, errorInterceptor, analytics);
  }
}
