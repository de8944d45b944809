/*
 * Supplies UpsertEvaluationUseCase instances built from a repository, an error interceptor and
 * analytics, each obtained through a stored provider. create and the constructor only record the
 * providers. get() resolves them and hands off to newInstance for the actual construction.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.domain.usecase;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featuresupplyrollcage.domain.repository.SupplyRollCageRepository;

import javax.inject.Provider;

/**
 * Dagger factory for UpsertEvaluationUseCase. Because all providers are Provider, the compiler accepts
 * them in any order. Only the order repository, error interceptor, analytics passes the casts in
 * get().
 */
public final class UpsertEvaluationUseCase_Factory implements Factory<UpsertEvaluationUseCase> {
  private final Provider repositoryProvider;

  private final Provider errorInterceptorProvider;

  private final Provider analyticsProvider;

  public UpsertEvaluationUseCase_Factory(Provider repositoryProvider,
      Provider errorInterceptorProvider, Provider analyticsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Resolves the providers left to right on every call and returns a new use case each time, so
   * the use case is only as shared as the objects the providers return.
   */
  @Override
  public UpsertEvaluationUseCase get() {
    return newInstance((SupplyRollCageRepository) repositoryProvider.get(),
        (ErrorInterceptor) errorInterceptorProvider.get(), (Analytics) analyticsProvider.get());
  }

  public static UpsertEvaluationUseCase_Factory create(Provider repositoryProvider,
      Provider errorInterceptorProvider, Provider analyticsProvider) {
    return new UpsertEvaluationUseCase_Factory(repositoryProvider, errorInterceptorProvider, analyticsProvider);
  }

  /**
   * Direct construction path for callers that already hold typed dependencies. It skips the
   * providers entirely, so their order and casts do not apply here.
   */
  public static UpsertEvaluationUseCase newInstance(SupplyRollCageRepository repository,
      ErrorInterceptor errorInterceptor, Analytics analytics) {
    return new UpsertEvaluationUseCase(repository, errorInterceptor, analytics);
  }
}
