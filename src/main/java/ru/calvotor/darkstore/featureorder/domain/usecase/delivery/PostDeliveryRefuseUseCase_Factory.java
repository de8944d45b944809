package ru.calvotor.darkstore.featureorder.domain.usecase.delivery;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featureorder.data.source.OrderDataSource;

import w3.a_2;

/**
 * A new PostDeliveryRefuseUseCase is built on every get() call from freshly obtained dependencies.
 */
public final class PostDeliveryRefuseUseCase_Factory implements Factory<PostDeliveryRefuseUseCase> {
  private final a_2 dataSourceProvider;

  private final a_2 errorInterceptorProvider;

  private final a_2 analyticsProvider;

  public PostDeliveryRefuseUseCase_Factory(a_2 dataSourceProvider,
      a_2 errorInterceptorProvider,
      a_2 analyticsProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public PostDeliveryRefuseUseCase get() {
    // The providers are read left to right, and a mismatched a_2 result throws ClassCastException.
    return newInstance((OrderDataSource) dataSourceProvider.get(),
        (ErrorInterceptor) errorInterceptorProvider.get(), (Analytics) analyticsProvider.get());
  }

  public static PostDeliveryRefuseUseCase_Factory create(
      a_2 dataSourceProvider,
      a_2 errorInterceptorProvider,
      a_2 analyticsProvider) {
    return new PostDeliveryRefuseUseCase_Factory(dataSourceProvider, errorInterceptorProvider, analyticsProvider);
  }

  /**
   * Bypasses the a_2 values entirely. The arguments must follow constructor order.
   */
  public static PostDeliveryRefuseUseCase newInstance(OrderDataSource dataSource,
      ErrorInterceptor errorInterceptor, Analytics analytics) {
    return new PostDeliveryRefuseUseCase(dataSource, errorInterceptor, analytics);
  }
}
