/*
 * Builds FetchRollCageTaskUseCase objects from a repository, an error interceptor and analytics.
 * The constructor stores the three holders, get() resolves all of them on each call and passes
 * them to newInstance, and newInstance calls the use case constructor, so the factory itself never
 * keeps a use case.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.domain.usecase;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featuresupplyrollcage.domain.repository.SupplyRollCageRepository;

import javax.inject.Provider;

public final class FetchRollCageTaskUseCase_Factory implements Factory<FetchRollCageTaskUseCase> {
  /**
   * Kept as a holder; it is resolved anew on each get(), never when the factory is constructed.
   */
  private final Provider<SupplyRollCageRepository> repositoryProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<Analytics> analyticsProvider;

  public FetchRollCageTaskUseCase_Factory(Provider<SupplyRollCageRepository> repositoryProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider, Provider<Analytics> analyticsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public FetchRollCageTaskUseCase get() {
    return newInstance(repositoryProvider.get(), errorInterceptorProvider.get(), analyticsProvider.get());
  }

  public static FetchRollCageTaskUseCase_Factory create(
      Provider<SupplyRollCageRepository> repositoryProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider, Provider<Analytics> analyticsProvider) {
    // Same argument order as the constructor and newInstance.
    return new FetchRollCageTaskUseCase_Factory(repositoryProvider, errorInterceptorProvider, analyticsProvider);
  }

  public static FetchRollCageTaskUseCase newInstance(SupplyRollCageRepository repository,
      ErrorInterceptor errorInterceptor, Analytics analytics) {
    return new FetchRollCageTaskUseCase(repository, errorInterceptor, analytics);
  }
}
