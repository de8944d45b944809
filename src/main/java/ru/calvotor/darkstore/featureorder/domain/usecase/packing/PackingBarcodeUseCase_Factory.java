/*
 * Creates PackingBarcodeUseCase objects, which need only an error interceptor and analytics and no
 * repository or data source. Both providers are read on each get() and the values are passed to
 * the use case constructor through newInstance.
 */
package ru.calvotor.darkstore.featureorder.domain.usecase.packing;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;

import javax.inject.Provider;

public final class PackingBarcodeUseCase_Factory implements Factory {
  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<Analytics> analyticsProvider;

  public PackingBarcodeUseCase_Factory(
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<Analytics> analyticsProvider) {
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public PackingBarcodeUseCase get() {
    // Returns a new use case on every call. The error interceptor provider is asked before the
    // analytics provider. If the first one throws, the second is never asked.
    return newInstance(errorInterceptorProvider.get(), analyticsProvider.get());
  }

  public static PackingBarcodeUseCase_Factory create(
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<Analytics> analyticsProvider) {
    // Stores the two providers without reading them. A null provider fails only when get() calls
    // it.
    return new PackingBarcodeUseCase_Factory(errorInterceptorProvider, analyticsProvider);
  }

  public static PackingBarcodeUseCase newInstance(ErrorInterceptor errorInterceptor,
      Analytics analytics) {
    // Builds the use case directly from the two ready dependencies, in the same order get() uses.
    return new PackingBarcodeUseCase(errorInterceptor, analytics);
  }
}
