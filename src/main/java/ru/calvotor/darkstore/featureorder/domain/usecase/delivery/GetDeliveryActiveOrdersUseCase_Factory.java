package ru.calvotor.darkstore.featureorder.domain.usecase.delivery;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featureorder.data.source.OrderDataSource;

import w3.a_2;

/**
 * Each get() builds a separate GetDeliveryActiveOrdersUseCase from fresh provider results.
 */
public final class GetDeliveryActiveOrdersUseCase_Factory implements Factory<GetDeliveryActiveOrdersUseCase> {
  private final a_2 dataSourceProvider;

  private final a_2 errorInterceptorProvider;

  private final a_2 analyticsProvider;

  public GetDeliveryActiveOrdersUseCase_Factory(a_2 dataSourceProvider,
      a_2 errorInterceptorProvider,
      a_2 analyticsProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public GetDeliveryActiveOrdersUseCase get() {
    // The providers are queried in argument order: data source, interceptor, analytics. A wrong
    // type surfaces as ClassCastException.
    return newInstance((OrderDataSource) dataSourceProvider.get(),
        (ErrorInterceptor) errorInterceptorProvider.get(), (Analytics) analyticsProvider.get());
  }

  public static GetDeliveryActiveOrdersUseCase_Factory create(
      a_2 dataSourceProvider,
      a_2 errorInterceptorProvider,
      a_2 analyticsProvider) {
    // Only wraps the constructor and stores the three a_2 values without checking them for null.
    return new GetDeliveryActiveOrdersUseCase_Factory(dataSourceProvider, errorInterceptorProvider, analyticsProvider);
  }

  public static GetDeliveryActiveOrdersUseCase newInstance(OrderDataSource dataSource,
      ErrorInterceptor errorInterceptor, Analytics analytics) {
    return new GetDeliveryActiveOrdersUseCase(dataSource, errorInterceptor, analytics);
  }
}
