/*
 * Supplies GetOrderHistoryTaskCollectionsUseCase instances through dependency injection. It keeps
 * providers for an OrderDataSource, an ErrorInterceptor and an Analytics, and get() resolves all
 * three and forwards them to newInstance. create() is a static way to build the factory from
 * providers, and newInstance() builds the use case directly from already resolved objects.
 */
package ru.calvotor.darkstore.featureorder.domain.usecase.history;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featureorder.data.source.OrderDataSource;

import javax.inject.Provider;

public final class GetOrderHistoryTaskCollectionsUseCase_Factory implements Factory {
  private final Provider dataSourceProvider;

  private final Provider errorInterceptorProvider;

  private final Provider analyticsProvider;

  public GetOrderHistoryTaskCollectionsUseCase_Factory(Provider dataSourceProvider,
      Provider errorInterceptorProvider, Provider analyticsProvider) {
    // Building the factory does not resolve the data source, the interceptor or the analytics.
    // That happens only when get() calls the providers.
    this.dataSourceProvider = dataSourceProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static GetOrderHistoryTaskCollectionsUseCase_Factory create(
      Provider dataSourceProvider, Provider errorInterceptorProvider,
      Provider analyticsProvider) {
    return new GetOrderHistoryTaskCollectionsUseCase_Factory(dataSourceProvider, errorInterceptorProvider, analyticsProvider);
  }

  public static GetOrderHistoryTaskCollectionsUseCase newInstance(OrderDataSource dataSource,
      ErrorInterceptor errorInterceptor, Analytics analytics) {
    return new GetOrderHistoryTaskCollectionsUseCase(dataSource, errorInterceptor, analytics);
  }

  @Override
  public GetOrderHistoryTaskCollectionsUseCase get() {
    // A fresh use case comes from each call, and the providers are asked again every time. Whether
    // their values are shared depends on their own bindings. Each cast turns a raw provider's
    // Object into the parameter type of newInstance.
    return newInstance((OrderDataSource) dataSourceProvider.get(), (ErrorInterceptor) errorInterceptorProvider.get(), (Analytics) analyticsProvider.get());
  }
}
