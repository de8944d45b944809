/*
 * Produces GetDeliveryActiveOrdersFlowUseCase instances for injection. Three Provider values,
 * fixed at construction, supply an order data source, an error interceptor and analytics. get()
 * pulls one object from each, casts them and passes them through newInstance() to the use-case
 * constructor. A new use case is built on every get().
 */
package ru.calvotor.darkstore.featureorder.domain.usecase.delivery;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featureorder.data.source.OrderDataSource;

import javax.inject.Provider;

public final class GetDeliveryActiveOrdersFlowUseCase_Factory implements Factory<GetDeliveryActiveOrdersFlowUseCase> {
  private final Provider dataSourceProvider;

  private final Provider errorInterceptorProvider;

  private final Provider analyticsProvider;

  /**
   * Stores the three providers as given; none is called or null-checked until get() runs.
   */
  public GetDeliveryActiveOrdersFlowUseCase_Factory(Provider dataSourceProvider,
      Provider errorInterceptorProvider,
      Provider analyticsProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public GetDeliveryActiveOrdersFlowUseCase get() {
    // The casts are checked only at runtime, so a wrongly wired Provider throws ClassCastException
    // here.
    return newInstance((OrderDataSource) dataSourceProvider.get(),
        (ErrorInterceptor) errorInterceptorProvider.get(), (Analytics) analyticsProvider.get());
  }

  public static GetDeliveryActiveOrdersFlowUseCase_Factory create(
      Provider dataSourceProvider,
      Provider errorInterceptorProvider,
      Provider analyticsProvider) {
    // The parameter order must match the constructor, because all three are Provider and the compiler
    // cannot catch a swap.
    return new GetDeliveryActiveOrdersFlowUseCase_Factory(dataSourceProvider, errorInterceptorProvider, analyticsProvider);
  }

  /**
   * Takes dependencies that are already resolved, so other callers can build the use case without
   * any Provider.
   */
  public static GetDeliveryActiveOrdersFlowUseCase newInstance(OrderDataSource dataSource,
      ErrorInterceptor errorInterceptor, Analytics analytics) {
    return new GetDeliveryActiveOrdersFlowUseCase(dataSource, errorInterceptor, analytics);
  }
}
