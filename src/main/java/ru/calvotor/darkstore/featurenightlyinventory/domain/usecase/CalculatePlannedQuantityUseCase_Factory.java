/*
 * Builds CalculatePlannedQuantityUseCase objects for Dagger. Analytics and the error interceptor
 * are resolved to objects on each get(). getIterationProductProvider is handed to the use case as
 * the provider itself, so the use case decides when, and how often, to fetch that dependency.
 */
package ru.calvotor.darkstore.featurenightlyinventory.domain.usecase;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;

import javax.inject.Provider;

public final class CalculatePlannedQuantityUseCase_Factory implements Factory<CalculatePlannedQuantityUseCase> {
  /**
   * Declared without a type argument, so nothing here checks what it yields; this class stores and
   * forwards it but never calls it.
   */
  private final Provider getIterationProductProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  public CalculatePlannedQuantityUseCase_Factory(
      Provider getIterationProductProvider,
      Provider<Analytics> analyticsProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider) {
    this.getIterationProductProvider = getIterationProductProvider;
    this.analyticsProvider = analyticsProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
  }

  @Override
  public CalculatePlannedQuantityUseCase get() {
    // Only the last two providers are resolved; the first goes through unchanged, so resolving it
    // waits until the use case calls it.
    return newInstance(getIterationProductProvider, analyticsProvider.get(), errorInterceptorProvider.get());
  }

  public static CalculatePlannedQuantityUseCase_Factory create(
      Provider getIterationProductProvider,
      Provider<Analytics> analyticsProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider) {
    return new CalculatePlannedQuantityUseCase_Factory(getIterationProductProvider, analyticsProvider, errorInterceptorProvider);
  }

  public static CalculatePlannedQuantityUseCase newInstance(
      Provider getIterationProductProvider, Analytics analytics,
      ErrorInterceptor errorInterceptor) {
    return new CalculatePlannedQuantityUseCase(getIterationProductProvider, analytics, errorInterceptor);
  }
}
