package ru.calvotor.darkstore.featureorder.domain.usecase.barcode;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;

import javax.inject.Provider;

/**
 * Builds GetOrderTaskBarcodeUseCase from two Provider values. Each get() call creates a new use case
 * and caches none.
 */
public final class GetOrderTaskBarcodeUseCase_Factory implements Factory<GetOrderTaskBarcodeUseCase> {
  private final Provider errorInterceptorProvider;

  private final Provider analyticsProvider;

  public GetOrderTaskBarcodeUseCase_Factory(Provider errorInterceptorProvider,
      Provider analyticsProvider) {
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public GetOrderTaskBarcodeUseCase get() {
    // The casts are unchecked at compile time, so an Provider that yields the wrong type throws
    // ClassCastException here, not at construction.
    return newInstance((ErrorInterceptor) errorInterceptorProvider.get(),
        (Analytics) analyticsProvider.get());
  }

  public static GetOrderTaskBarcodeUseCase_Factory create(
      Provider errorInterceptorProvider, Provider analyticsProvider) {
    return new GetOrderTaskBarcodeUseCase_Factory(errorInterceptorProvider, analyticsProvider);
  }

  public static GetOrderTaskBarcodeUseCase newInstance(ErrorInterceptor errorInterceptor,
      Analytics analytics) {
    return new GetOrderTaskBarcodeUseCase(errorInterceptor, analytics);
  }
}
