/*
 * Wires AcceptRollCageProductUseCase into the dependency graph from a repository, an error
 * interceptor and analytics. create() and the constructor only store the three holders, and
 * resolution waits until get(). newInstance lets a caller that already holds the three objects
 * build the use case without any holders.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.domain.usecase;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featuresupplyrollcage.domain.repository.SupplyRollCageRepository;

import javax.inject.Provider;

/**
 * Each get() pulls the repository, error interceptor and analytics from their Provider holders, in that
 * order, and builds a new use case. Nothing is cached.
 */
public final class AcceptRollCageProductUseCase_Factory implements Factory<AcceptRollCageProductUseCase> {
  private final Provider<SupplyRollCageRepository> repositoryProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<Analytics> analyticsProvider;

  public AcceptRollCageProductUseCase_Factory(
      Provider<SupplyRollCageRepository> repositoryProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider, Provider<Analytics> analyticsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public AcceptRollCageProductUseCase get() {
    // The resolved values are not checked for null here; they go straight into the use case
    // constructor, and an exception from any holder stops the build before the constructor runs.
    return newInstance(repositoryProvider.get(), errorInterceptorProvider.get(), analyticsProvider.get());
  }

  public static AcceptRollCageProductUseCase_Factory create(
      Provider<SupplyRollCageRepository> repositoryProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider, Provider<Analytics> analyticsProvider) {
    // create() is a plain alias for the constructor and takes the arguments in the same order.
    return new AcceptRollCageProductUseCase_Factory(repositoryProvider, errorInterceptorProvider, analyticsProvider);
  }

  public static AcceptRollCageProductUseCase newInstance(SupplyRollCageRepository repository,
      ErrorInterceptor errorInterceptor, Analytics analytics) {
    // Can be called directly, for example when a caller already owns the repository, interceptor
    // and analytics objects.
    return new AcceptRollCageProductUseCase(repository, errorInterceptor, analytics);
  }
}
