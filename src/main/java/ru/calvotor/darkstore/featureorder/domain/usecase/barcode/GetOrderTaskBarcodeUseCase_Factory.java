package ru.calvotor.darkstore.featureorder.domain.usecase.barcode;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;

import w3.a_2;

/**
 * Builds GetOrderTaskBarcodeUseCase from two a_2 values. Each get() call creates a new use case
 * and caches none.
 */
public final class GetOrderTaskBarcodeUseCase_Factory implements Factory<GetOrderTaskBarcodeUseCase> {
  private final a_2 errorInterceptorProvider;

  private final a_2 analyticsProvider;

  public GetOrderTaskBarcodeUseCase_Factory(a_2 errorInterceptorProvider,
      a_2 analyticsProvider) {
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public GetOrderTaskBarcodeUseCase get() {
    // The casts are unchecked at compile time, so an a_2 that yields the wrong type throws
    // ClassCastException here, not at construction.
    return newInstance((ErrorInterceptor) errorInterceptorProvider.get(),
        (Analytics) analyticsProvider.get());
  }

  public static GetOrderTaskBarcodeUseCase_Factory create(
      a_2 errorInterceptorProvider, a_2 analyticsProvider) {
    return new GetOrderTaskBarcodeUseCase_Factory(errorInterceptorProvider, analyticsProvider);
  }

  public static GetOrderTaskBarcodeUseCase newInstance(ErrorInterceptor errorInterceptor,
      Analytics analytics) {
    return new GetOrderTaskBarcodeUseCase(errorInterceptor, analytics);
  }
}
