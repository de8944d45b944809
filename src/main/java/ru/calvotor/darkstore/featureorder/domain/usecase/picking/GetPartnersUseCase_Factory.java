package ru.calvotor.darkstore.featureorder.domain.usecase.picking;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featureorder.data.source.OrderDataSource;

import w3.a_2;

/**
 * Field and parameter order here starts with analytics and ends with the data source, the reverse
 * of the neighbouring picking factories.
 */
public final class GetPartnersUseCase_Factory implements Factory {
  private final a_2<Analytics> analyticsProvider;

  private final a_2<ErrorInterceptor> errorInterceptorProvider;

  private final a_2<OrderDataSource> orderDataSourceProvider;

  public GetPartnersUseCase_Factory(a_2<Analytics> analyticsProvider,
      a_2<ErrorInterceptor> errorInterceptorProvider,
      a_2<OrderDataSource> orderDataSourceProvider) {
    this.analyticsProvider = analyticsProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.orderDataSourceProvider = orderDataSourceProvider;
  }

  /**
   * Dependencies are fetched on each call in that order, so every GetPartnersUseCase is a new
   * instance.
   */
  @Override
  public GetPartnersUseCase get() {
    return newInstance(analyticsProvider.get(), errorInterceptorProvider.get(), orderDataSourceProvider.get());
  }

  public static GetPartnersUseCase_Factory create(
      a_2<Analytics> analyticsProvider,
      a_2<ErrorInterceptor> errorInterceptorProvider,
      a_2<OrderDataSource> orderDataSourceProvider) {
    return new GetPartnersUseCase_Factory(analyticsProvider, errorInterceptorProvider, orderDataSourceProvider);
  }

  /**
   * Must match the GetPartnersUseCase constructor order.
   */
  public static GetPartnersUseCase newInstance(Analytics analytics,
      ErrorInterceptor errorInterceptor, OrderDataSource orderDataSource) {
    return new GetPartnersUseCase(analytics, errorInterceptor, orderDataSource);
  }
}
