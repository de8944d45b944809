/*
 * Produces GetPartnersUseCase objects from providers of analytics, an error interceptor and an
 * order data source. The providers are stored at construction. On every get() each one is resolved
 * and the results are handed through newInstance to the use case constructor.
 */
package ru.calvotor.darkstore.featureorder.domain.usecase.picking;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featureorder.data.source.OrderDataSource;

import javax.inject.Provider;

public final class GetPartnersUseCase_Factory implements Factory {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<OrderDataSource> orderDataSourceProvider;

  public GetPartnersUseCase_Factory(Provider<Analytics> analyticsProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<OrderDataSource> orderDataSourceProvider) {
    this.analyticsProvider = analyticsProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.orderDataSourceProvider = orderDataSourceProvider;
  }

  @Override
  public GetPartnersUseCase get() {
    // Builds a new use case per call. Unlike the other picking factories, analytics is resolved
    // first and the order data source last. A provider that throws prevents the later ones from
    // being asked.
    return newInstance(analyticsProvider.get(), errorInterceptorProvider.get(), orderDataSourceProvider.get());
  }

  public static GetPartnersUseCase_Factory create(
      Provider<Analytics> analyticsProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<OrderDataSource> orderDataSourceProvider) {
    // Stores the providers as given, with no lookup. Problems show up only when get() runs.
    return new GetPartnersUseCase_Factory(analyticsProvider, errorInterceptorProvider, orderDataSourceProvider);
  }

  public static GetPartnersUseCase newInstance(Analytics analytics,
      ErrorInterceptor errorInterceptor, OrderDataSource orderDataSource) {
    // Arguments must stay in analytics, error interceptor, order data source order to match the
    // use case constructor.
    return new GetPartnersUseCase(analytics, errorInterceptor, orderDataSource);
  }
}
