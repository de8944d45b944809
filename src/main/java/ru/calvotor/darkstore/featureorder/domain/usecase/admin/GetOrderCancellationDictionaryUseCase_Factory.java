package ru.calvotor.darkstore.featureorder.domain.usecase.admin;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featureorder.data.source.OrderDataSource;

import javax.inject.Provider;

/**
 * Creates a new GetOrderCancellationDictionaryUseCase on each get() from the values its providers return.
 */
public final class GetOrderCancellationDictionaryUseCase_Factory implements Factory<GetOrderCancellationDictionaryUseCase> {
  private final Provider<OrderDataSource> orderDataSourceProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<Analytics> analyticsProvider;

  public GetOrderCancellationDictionaryUseCase_Factory(Provider<OrderDataSource> orderDataSourceProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<Analytics> analyticsProvider) {
    this.orderDataSourceProvider = orderDataSourceProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public GetOrderCancellationDictionaryUseCase get() {
    return newInstance(orderDataSourceProvider.get(), errorInterceptorProvider.get(), analyticsProvider.get());
  }

  public static GetOrderCancellationDictionaryUseCase_Factory create(Provider<OrderDataSource> orderDataSourceProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<Analytics> analyticsProvider) {
    return new GetOrderCancellationDictionaryUseCase_Factory(orderDataSourceProvider, errorInterceptorProvider, analyticsProvider);
  }

  public static GetOrderCancellationDictionaryUseCase newInstance(OrderDataSource orderDataSource, ErrorInterceptor errorInterceptor, Analytics analytics) {
    return new GetOrderCancellationDictionaryUseCase(orderDataSource, errorInterceptor, analytics);
  }
}
