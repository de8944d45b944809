/*
 * Supplies UnplaceParcelUseCase instances, each made from a repository, an error interceptor and
 * analytics. Providers for the three come in through create() and are stored as final fields.
 * get() resolves them left to right and newInstance() builds the use case, so callers that already
 * hold the values can skip the providers.
 */
package ru.calvotor.darkstore.featureparcelplacement.domain.usecase;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featureparcelplacement.domain.repository.ParcelPlacementRepository;

import javax.inject.Provider;

public final class UnplaceParcelUseCase_Factory implements Factory<UnplaceParcelUseCase> {
  private final Provider<ParcelPlacementRepository> repositoryProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<Analytics> analyticsProvider;

  public UnplaceParcelUseCase_Factory(
      Provider<ParcelPlacementRepository> repositoryProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<Analytics> analyticsProvider) {
    // No validation happens here, so a null provider is found only when get() dereferences it.
    this.repositoryProvider = repositoryProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public UnplaceParcelUseCase get() {
    // Returns a new use case each time; the providers, not this factory, decide whether its
    // dependencies are shared.
    return newInstance(repositoryProvider.get(), errorInterceptorProvider.get(), analyticsProvider.get());
  }

  public static UnplaceParcelUseCase_Factory create(
      Provider<ParcelPlacementRepository> repositoryProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<Analytics> analyticsProvider) {
    return new UnplaceParcelUseCase_Factory(repositoryProvider, errorInterceptorProvider, analyticsProvider);
  }

  public static UnplaceParcelUseCase newInstance(ParcelPlacementRepository repository,
      ErrorInterceptor errorInterceptor, Analytics analytics) {
    return new UnplaceParcelUseCase(repository, errorInterceptor, analytics);
  }
}
