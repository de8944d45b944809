/*
 * Assembles StartRollCageTaskUseCase objects from a repository, an error interceptor and
 * analytics, each held behind a provider. Construction runs from create or the constructor, then
 * get(), then newInstance, the single place where the use case constructor is called.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.domain.usecase;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featuresupplyrollcage.domain.repository.SupplyRollCageRepository;

import javax.inject.Provider;

/**
 * Dagger factory for StartRollCageTaskUseCase. Its shape matches the finish factory: repository,
 * error interceptor, analytics, all typed Provider. Order is enforced only by the casts in get().
 */
public final class StartRollCageTaskUseCase_Factory implements Factory<StartRollCageTaskUseCase> {
  private final Provider repositoryProvider;

  private final Provider errorInterceptorProvider;

  private final Provider analyticsProvider;

  public StartRollCageTaskUseCase_Factory(Provider repositoryProvider,
      Provider errorInterceptorProvider, Provider analyticsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Every call resolves all three providers again and builds a new use case. It asks them in
   * argument order, so a failure in the repository provider means the error interceptor and
   * analytics providers are never asked.
   */
  @Override
  public StartRollCageTaskUseCase get() {
    return newInstance((SupplyRollCageRepository) repositoryProvider.get(),
        (ErrorInterceptor) errorInterceptorProvider.get(), (Analytics) analyticsProvider.get());
  }

  public static StartRollCageTaskUseCase_Factory create(Provider repositoryProvider,
      Provider errorInterceptorProvider, Provider analyticsProvider) {
    return new StartRollCageTaskUseCase_Factory(repositoryProvider, errorInterceptorProvider, analyticsProvider);
  }

  /**
   * Takes dependencies that are already resolved and typed, so code holding them can build the use
   * case without providers or casts.
   */
  public static StartRollCageTaskUseCase newInstance(SupplyRollCageRepository repository,
      ErrorInterceptor errorInterceptor, Analytics analytics) {
    return new StartRollCageTaskUseCase(repository, errorInterceptor, analytics);
  }
}
