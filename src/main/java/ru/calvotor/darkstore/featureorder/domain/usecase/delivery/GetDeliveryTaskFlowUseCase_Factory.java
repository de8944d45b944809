/*
 * Supplies GetDeliveryTaskFlowUseCase instances from an order data source, an error interceptor
 * and analytics, each behind a raw Provider. The constructor fixes the providers once. get() calls
 * all three in that order, casts each result and builds a new use case through newInstance().
 * Repeated get() calls never reuse an earlier use case.
 */
package ru.calvotor.darkstore.featureorder.domain.usecase.delivery;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featureorder.data.source.OrderDataSource;

import javax.inject.Provider;

public final class GetDeliveryTaskFlowUseCase_Factory implements Factory<GetDeliveryTaskFlowUseCase> {
  /**
   * Raw Provider fields: the compiler does not know their element type, and it is first checked by
   * the cast in get().
   */
  private final Provider dataSourceProvider;

  private final Provider errorInterceptorProvider;

  private final Provider analyticsProvider;

  public GetDeliveryTaskFlowUseCase_Factory(Provider dataSourceProvider,
      Provider errorInterceptorProvider,
      Provider analyticsProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public GetDeliveryTaskFlowUseCase get() {
    // Type errors in the Provider wiring are not visible at compile time and throw ClassCastException
    // on this line.
    return newInstance((OrderDataSource) dataSourceProvider.get(),
        (ErrorInterceptor) errorInterceptorProvider.get(), (Analytics) analyticsProvider.get());
  }

  /**
   * Static shortcut for the constructor. The three providers must be given in data source,
   * interceptor, analytics order.
   */
  public static GetDeliveryTaskFlowUseCase_Factory create(
      Provider dataSourceProvider,
      Provider errorInterceptorProvider,
      Provider analyticsProvider) {
    return new GetDeliveryTaskFlowUseCase_Factory(dataSourceProvider, errorInterceptorProvider, analyticsProvider);
  }

  /**
   * Usable without any Provider. The arguments go straight to the constructor in the same order.
   */
  public static GetDeliveryTaskFlowUseCase newInstance(OrderDataSource dataSource,
      ErrorInterceptor errorInterceptor, Analytics analytics) {
    return new GetDeliveryTaskFlowUseCase(dataSource, errorInterceptor, analytics);
  }
}
