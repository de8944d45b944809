/*
 * Builds CommitDiscrepancyUseCase objects from a repository, an error interceptor and analytics.
 * The constructor stores the three holders, get() resolves them in repository, interceptor,
 * analytics order and passes them to newInstance, and newInstance calls the use case constructor,
 * so every get() returns a new use case.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.domain.usecase;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featuresupplyrollcage.domain.repository.SupplyRollCageRepository;

import javax.inject.Provider;

public final class CommitDiscrepancyUseCase_Factory implements Factory<CommitDiscrepancyUseCase> {
  /**
   * The holders are read only in get(); create() and the constructor never call them, so building
   * the factory triggers no lookups.
   */
  private final Provider<SupplyRollCageRepository> repositoryProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<Analytics> analyticsProvider;

  public CommitDiscrepancyUseCase_Factory(Provider<SupplyRollCageRepository> repositoryProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider, Provider<Analytics> analyticsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public CommitDiscrepancyUseCase get() {
    return newInstance(repositoryProvider.get(), errorInterceptorProvider.get(), analyticsProvider.get());
  }

  public static CommitDiscrepancyUseCase_Factory create(
      Provider<SupplyRollCageRepository> repositoryProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider, Provider<Analytics> analyticsProvider) {
    // Same argument order as the constructor and as newInstance.
    return new CommitDiscrepancyUseCase_Factory(repositoryProvider, errorInterceptorProvider, analyticsProvider);
  }

  public static CommitDiscrepancyUseCase newInstance(SupplyRollCageRepository repository,
      ErrorInterceptor errorInterceptor, Analytics analytics) {
    return new CommitDiscrepancyUseCase(repository, errorInterceptor, analytics);
  }
}
