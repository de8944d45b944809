/*
 * Makes StartTaskUseCase objects. Three providers captured at construction feed every get(), which
 * casts their values to SupplyPackageRepository, ErrorInterceptor and Analytics and calls
 * newInstance to run the constructor.
 */
package ru.calvotor.darkstore.featuresupply.domain.usecase;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featuresupply.domain.SupplyPackageRepository;

import javax.inject.Provider;

public final class StartTaskUseCase_Factory implements Factory<StartTaskUseCase> {
  private final Provider repositoryProvider;

  private final Provider errorInterceptorProvider;

  private final Provider analyticsProvider;

  public StartTaskUseCase_Factory(Provider repositoryProvider,
      Provider errorInterceptorProvider, Provider analyticsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public StartTaskUseCase get() {
    // The factory caches nothing, so each call queries the three providers again and returns a new
    // use case.
    return newInstance((SupplyPackageRepository) repositoryProvider.get(),
        (ErrorInterceptor) errorInterceptorProvider.get(), (Analytics) analyticsProvider.get());
  }

  /**
   * Gives the same result as the constructor, with the arguments in repository, interceptor,
   * analytics order.
   */
  public static StartTaskUseCase_Factory create(
      Provider repositoryProvider,
      Provider errorInterceptorProvider, Provider analyticsProvider) {
    return new StartTaskUseCase_Factory(repositoryProvider, errorInterceptorProvider, analyticsProvider);
  }

  /**
   * A caller that already holds the dependencies can build a use case here without a factory or
   * providers.
   */
  public static StartTaskUseCase newInstance(SupplyPackageRepository repository,
      ErrorInterceptor errorInterceptor, Analytics analytics) {
    return new StartTaskUseCase(repository, errorInterceptor, analytics);
  }
}
