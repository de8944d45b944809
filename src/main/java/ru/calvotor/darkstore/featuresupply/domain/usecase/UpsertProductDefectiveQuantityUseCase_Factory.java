/*
 * Builds UpsertProductDefectiveQuantityUseCase objects. Providers for the package repository,
 * error interceptor and analytics are stored at construction. Each get() resolves them in that
 * order, casts the results and passes them to newInstance, the single point where the use case
 * constructor is invoked.
 */
package ru.calvotor.darkstore.featuresupply.domain.usecase;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featuresupply.domain.SupplyPackageRepository;

import javax.inject.Provider;

public final class UpsertProductDefectiveQuantityUseCase_Factory implements Factory<UpsertProductDefectiveQuantityUseCase> {
  private final Provider repositoryProvider;

  private final Provider errorInterceptorProvider;

  private final Provider analyticsProvider;

  /**
   * A null provider is accepted and kept, and the failure shows up later as a NullPointerException
   * inside get().
   */
  public UpsertProductDefectiveQuantityUseCase_Factory(
      Provider repositoryProvider,
      Provider errorInterceptorProvider, Provider analyticsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public UpsertProductDefectiveQuantityUseCase get() {
    // Any exception from a provider propagates out unchanged, and providers after the failing one
    // are not queried.
    return newInstance((SupplyPackageRepository) repositoryProvider.get(),
        (ErrorInterceptor) errorInterceptorProvider.get(), (Analytics) analyticsProvider.get());
  }

  public static UpsertProductDefectiveQuantityUseCase_Factory create(
      Provider repositoryProvider,
      Provider errorInterceptorProvider, Provider analyticsProvider) {
    return new UpsertProductDefectiveQuantityUseCase_Factory(repositoryProvider, errorInterceptorProvider, analyticsProvider);
  }

  public static UpsertProductDefectiveQuantityUseCase newInstance(SupplyPackageRepository repository,
      ErrorInterceptor errorInterceptor, Analytics analytics) {
    return new UpsertProductDefectiveQuantityUseCase(repository, errorInterceptor, analytics);
  }
}
