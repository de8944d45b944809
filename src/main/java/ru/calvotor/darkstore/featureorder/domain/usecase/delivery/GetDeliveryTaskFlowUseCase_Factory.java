package ru.calvotor.darkstore.featureorder.domain.usecase.delivery;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featureorder.data.source.OrderDataSource;

import w3.a_2;

/**
 * Supplies GetDeliveryTaskFlowUseCase as one new instance per get() call. This class caches
 * nothing.
 */
public final class GetDeliveryTaskFlowUseCase_Factory implements Factory<GetDeliveryTaskFlowUseCase> {
  private final a_2 dataSourceProvider;

  private final a_2 errorInterceptorProvider;

  private final a_2 analyticsProvider;

  public GetDeliveryTaskFlowUseCase_Factory(a_2 dataSourceProvider,
      a_2 errorInterceptorProvider,
      a_2 analyticsProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public GetDeliveryTaskFlowUseCase get() {
    // Type errors in the a_2 wiring are not visible at compile time and throw ClassCastException
    // on this line.
    return newInstance((OrderDataSource) dataSourceProvider.get(),
        (ErrorInterceptor) errorInterceptorProvider.get(), (Analytics) analyticsProvider.get());
  }

  public static GetDeliveryTaskFlowUseCase_Factory create(
      a_2 dataSourceProvider,
      a_2 errorInterceptorProvider,
      a_2 analyticsProvider) {
    return new GetDeliveryTaskFlowUseCase_Factory(dataSourceProvider, errorInterceptorProvider, analyticsProvider);
  }

  /**
   * Usable without any a_2. The arguments go straight to the constructor in the same order.
   */
  public static GetDeliveryTaskFlowUseCase newInstance(OrderDataSource dataSource,
      ErrorInterceptor errorInterceptor, Analytics analytics) {
    return new GetDeliveryTaskFlowUseCase(dataSource, errorInterceptor, analytics);
  }
}
