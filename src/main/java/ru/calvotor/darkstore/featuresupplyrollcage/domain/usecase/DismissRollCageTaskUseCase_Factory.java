/*
 * Builds DismissRollCageTaskUseCase objects from a repository, an error interceptor and analytics.
 * create() and the constructor only keep the holders; get() resolves all three in that order and
 * passes them to newInstance, which calls the constructor, so each call yields a separate use
 * case.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.domain.usecase;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featuresupplyrollcage.domain.repository.SupplyRollCageRepository;

import javax.inject.Provider;

public final class DismissRollCageTaskUseCase_Factory implements Factory<DismissRollCageTaskUseCase> {
  /**
   * Stored holder, not an instance; it is called once on every get(), never when the factory is
   * built.
   */
  private final Provider<SupplyRollCageRepository> repositoryProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<Analytics> analyticsProvider;

  public DismissRollCageTaskUseCase_Factory(
      Provider<SupplyRollCageRepository> repositoryProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider, Provider<Analytics> analyticsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public DismissRollCageTaskUseCase get() {
    return newInstance(repositoryProvider.get(), errorInterceptorProvider.get(), analyticsProvider.get());
  }

  public static DismissRollCageTaskUseCase_Factory create(
      Provider<SupplyRollCageRepository> repositoryProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider, Provider<Analytics> analyticsProvider) {
    // create() does no more than call the constructor with the same three holders in the same
    // order.
    return new DismissRollCageTaskUseCase_Factory(repositoryProvider, errorInterceptorProvider, analyticsProvider);
  }

  public static DismissRollCageTaskUseCase newInstance(SupplyRollCageRepository repository,
      ErrorInterceptor errorInterceptor, Analytics analytics) {
    return new DismissRollCageTaskUseCase(repository, errorInterceptor, analytics);
  }
}
