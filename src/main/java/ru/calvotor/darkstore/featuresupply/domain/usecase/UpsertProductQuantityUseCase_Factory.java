/*
 * Creates UpsertProductQuantityUseCase instances on request. Three providers kept from
 * construction are read on every get(). Their values are cast to SupplyPackageRepository,
 * ErrorInterceptor and Analytics and handed to newInstance, which calls the constructor.
 */
package ru.calvotor.darkstore.featuresupply.domain.usecase;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featuresupply.domain.SupplyPackageRepository;

import javax.inject.Provider;

public final class UpsertProductQuantityUseCase_Factory implements Factory<UpsertProductQuantityUseCase> {
  /**
   * As a raw Provider, the compiler does not tie this field to SupplyPackageRepository, so the
   * cast in get() is the only type check.
   */
  private final Provider repositoryProvider;

  private final Provider errorInterceptorProvider;

  private final Provider analyticsProvider;

  public UpsertProductQuantityUseCase_Factory(
      Provider repositoryProvider,
      Provider errorInterceptorProvider, Provider analyticsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public UpsertProductQuantityUseCase get() {
    return newInstance((SupplyPackageRepository) repositoryProvider.get(),
        (ErrorInterceptor) errorInterceptorProvider.get(), (Analytics) analyticsProvider.get());
  }

  /**
   * create and the constructor can be used in place of each other. Both keep the three providers
   * in the order given, which get() then relies on.
   */
  public static UpsertProductQuantityUseCase_Factory create(
      Provider repositoryProvider,
      Provider errorInterceptorProvider, Provider analyticsProvider) {
    return new UpsertProductQuantityUseCase_Factory(repositoryProvider, errorInterceptorProvider, analyticsProvider);
  }

  public static UpsertProductQuantityUseCase newInstance(SupplyPackageRepository repository,
      ErrorInterceptor errorInterceptor, Analytics analytics) {
    return new UpsertProductQuantityUseCase(repository, errorInterceptor, analytics);
  }
}
