package ru.calvotor.darkstore.featureorder.domain.usecase.delivery;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featureorder.data.source.OrderDataSource;

import w3.a_2;

/**
 * Each get() returns a fresh AcceptDeliveryOrdersUseCase and asks every a_2 value again.
 */
public final class AcceptDeliveryOrdersUseCase_Factory implements Factory<AcceptDeliveryOrdersUseCase> {
  private final a_2 dataSourceProvider;

  private final a_2 errorInterceptorProvider;

  private final a_2 analyticsProvider;

  public AcceptDeliveryOrdersUseCase_Factory(a_2 dataSourceProvider,
      a_2 errorInterceptorProvider,
      a_2 analyticsProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public AcceptDeliveryOrdersUseCase get() {
    // Arguments are evaluated left to right, so the data source is fetched first. A mismatched
    // type throws ClassCastException.
    return newInstance((OrderDataSource) dataSourceProvider.get(),
        (ErrorInterceptor) errorInterceptorProvider.get(), (Analytics) analyticsProvider.get());
  }

  public static AcceptDeliveryOrdersUseCase_Factory create(
      a_2 dataSourceProvider,
      a_2 errorInterceptorProvider,
      a_2 analyticsProvider) {
    // All three parameters share one type, so swapping two of them still compiles and fails only
    // at get().
    return new AcceptDeliveryOrdersUseCase_Factory(dataSourceProvider, errorInterceptorProvider, analyticsProvider);
  }

  public static AcceptDeliveryOrdersUseCase newInstance(OrderDataSource dataSource,
      ErrorInterceptor errorInterceptor, Analytics analytics) {
    return new AcceptDeliveryOrdersUseCase(dataSource, errorInterceptor, analytics);
  }
}
