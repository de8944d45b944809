package ru.calvotor.darkstore.featureorder.domain.usecase.delivery;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featureorder.data.source.OrderDataSource;

import w3.a_2;

/**
 * Creates a new GetDeliveryActiveOrdersFlowUseCase per get() call. Whether the data source is
 * shared between calls depends on what dataSourceProvider returns.
 */
public final class GetDeliveryActiveOrdersFlowUseCase_Factory implements Factory<GetDeliveryActiveOrdersFlowUseCase> {
  private final a_2 dataSourceProvider;

  private final a_2 errorInterceptorProvider;

  private final a_2 analyticsProvider;

  public GetDeliveryActiveOrdersFlowUseCase_Factory(a_2 dataSourceProvider,
      a_2 errorInterceptorProvider,
      a_2 analyticsProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public GetDeliveryActiveOrdersFlowUseCase get() {
    // The casts are checked only at runtime, so a wrongly wired a_2 throws ClassCastException
    // here.
    return newInstance((OrderDataSource) dataSourceProvider.get(),
        (ErrorInterceptor) errorInterceptorProvider.get(), (Analytics) analyticsProvider.get());
  }

  public static GetDeliveryActiveOrdersFlowUseCase_Factory create(
      a_2 dataSourceProvider,
      a_2 errorInterceptorProvider,
      a_2 analyticsProvider) {
    // The parameter order must match the constructor, because all three are a_2 and the compiler
    // cannot catch a swap.
    return new GetDeliveryActiveOrdersFlowUseCase_Factory(dataSourceProvider, errorInterceptorProvider, analyticsProvider);
  }

  public static GetDeliveryActiveOrdersFlowUseCase newInstance(OrderDataSource dataSource,
      ErrorInterceptor errorInterceptor, Analytics analytics) {
    return new GetDeliveryActiveOrdersFlowUseCase(dataSource, errorInterceptor, analytics);
  }
}
