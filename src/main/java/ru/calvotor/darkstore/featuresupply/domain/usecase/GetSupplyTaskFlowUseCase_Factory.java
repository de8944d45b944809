/*
 * Creates GetSupplyTaskFlowUseCase objects from three stored providers. Each get() casts the
 * repository, error interceptor and analytics values returned by those providers and passes them
 * to newInstance, which calls the constructor.
 */
package ru.calvotor.darkstore.featuresupply.domain.usecase;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featuresupply.domain.SupplyPackageRepository;

import javax.inject.Provider;

public final class GetSupplyTaskFlowUseCase_Factory implements Factory<GetSupplyTaskFlowUseCase> {
  /**
   * As a raw Provider field, nothing checks the bound type until get() casts its result to
   * SupplyPackageRepository.
   */
  private final Provider repositoryProvider;

  private final Provider errorInterceptorProvider;

  private final Provider analyticsProvider;

  public GetSupplyTaskFlowUseCase_Factory(Provider repositoryProvider,
      Provider errorInterceptorProvider, Provider analyticsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public GetSupplyTaskFlowUseCase get() {
    // Providers are resolved left to right, repository first, and if one throws, the later
    // providers are not called and no use case is built.
    return newInstance((SupplyPackageRepository) repositoryProvider.get(),
        (ErrorInterceptor) errorInterceptorProvider.get(), (Analytics) analyticsProvider.get());
  }

  public static GetSupplyTaskFlowUseCase_Factory create(
      Provider repositoryProvider,
      Provider errorInterceptorProvider, Provider analyticsProvider) {
    return new GetSupplyTaskFlowUseCase_Factory(repositoryProvider, errorInterceptorProvider, analyticsProvider);
  }

  public static GetSupplyTaskFlowUseCase newInstance(SupplyPackageRepository repository,
      ErrorInterceptor errorInterceptor, Analytics analytics) {
    return new GetSupplyTaskFlowUseCase(repository, errorInterceptor, analytics);
  }
}
