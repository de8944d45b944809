/*
 * Makes FinishTaskUseCase instances. Three providers are saved once in final fields, and every
 * get() reads a repository, an error interceptor and an analytics object from them and builds a
 * new use case through newInstance.
 */
package ru.calvotor.darkstore.featuresupply.domain.usecase;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featuresupply.domain.SupplyPackageRepository;

import javax.inject.Provider;

public final class FinishTaskUseCase_Factory implements Factory<FinishTaskUseCase> {
  private final Provider repositoryProvider;

  private final Provider errorInterceptorProvider;

  private final Provider analyticsProvider;

  public FinishTaskUseCase_Factory(Provider repositoryProvider,
      Provider errorInterceptorProvider, Provider analyticsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public FinishTaskUseCase get() {
    // This method keeps no reference to what it returns, so each call yields a distinct use case
    // object.
    return newInstance((SupplyPackageRepository) repositoryProvider.get(),
        (ErrorInterceptor) errorInterceptorProvider.get(), (Analytics) analyticsProvider.get());
  }

  /**
   * Gives the same result as the constructor, and the static form lets a caller get the factory
   * without naming its constructor.
   */
  public static FinishTaskUseCase_Factory create(
      Provider repositoryProvider,
      Provider errorInterceptorProvider, Provider analyticsProvider) {
    return new FinishTaskUseCase_Factory(repositoryProvider, errorInterceptorProvider, analyticsProvider);
  }

  public static FinishTaskUseCase newInstance(SupplyPackageRepository repository,
      ErrorInterceptor errorInterceptor, Analytics analytics) {
    return new FinishTaskUseCase(repository, errorInterceptor, analytics);
  }
}
