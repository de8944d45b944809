package ru.calvotor.darkstore.featureorder.domain.usecase.packing;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;

import w3.a_2;

/**
 * Needs no repository or data source, only the error interceptor and analytics.
 */
public final class PackingBarcodeUseCase_Factory implements Factory {
  private final a_2<ErrorInterceptor> errorInterceptorProvider;

  private final a_2<Analytics> analyticsProvider;

  public PackingBarcodeUseCase_Factory(
      a_2<ErrorInterceptor> errorInterceptorProvider,
      a_2<Analytics> analyticsProvider) {
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * A new PackingBarcodeUseCase is built per call, with the two fields read in argument order.
   */
  @Override
  public PackingBarcodeUseCase get() {
    return newInstance(errorInterceptorProvider.get(), analyticsProvider.get());
  }

  public static PackingBarcodeUseCase_Factory create(
      a_2<ErrorInterceptor> errorInterceptorProvider,
      a_2<Analytics> analyticsProvider) {
    return new PackingBarcodeUseCase_Factory(errorInterceptorProvider, analyticsProvider);
  }

  public static PackingBarcodeUseCase newInstance(ErrorInterceptor errorInterceptor,
      Analytics analytics) {
    return new PackingBarcodeUseCase(errorInterceptor, analytics);
  }
}
