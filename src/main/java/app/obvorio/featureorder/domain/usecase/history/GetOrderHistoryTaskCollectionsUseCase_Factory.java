/*
 * Produces GetOrderHistoryTaskCollectionsUseCase instances from providers of an order data source,
 * an error interceptor and analytics. The providers are captured once by the constructor or by
 * create(), and each get() call resolves all three and passes them positionally to a newly
 * constructed use case.
 */
package app.obvorio.featureorder.domain.usecase.history;

import app.obvorio.common.interfaces.Analytics;
import app.obvorio.common.interfaces.ErrorInterceptor;
import app.obvorio.featureorder.data.source.OrderDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetOrderHistoryTaskCollectionsUseCase_Factory implements Factory<GetOrderHistoryTaskCollectionsUseCase> {
  private final Provider<OrderDataSource> dataSourceProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<Analytics> analyticsProvider;

  public GetOrderHistoryTaskCollectionsUseCase_Factory(
      Provider<OrderDataSource> dataSourceProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<Analytics> analyticsProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public GetOrderHistoryTaskCollectionsUseCase get() {
    // If a provider throws, the exception propagates out of get() and no use case is returned;
    // providers after it in the argument list are not called.
    return new GetOrderHistoryTaskCollectionsUseCase(dataSourceProvider.get(), errorInterceptorProvider.get(), analyticsProvider.get());
  }

  public static Factory<GetOrderHistoryTaskCollectionsUseCase> create(
      Provider<OrderDataSource> dataSourceProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider, Provider<Analytics> analyticsProvider) {
    return new GetOrderHistoryTaskCollectionsUseCase_Factory(dataSourceProvider, errorInterceptorProvider, analyticsProvider);
  }
}
