/*
 * Builds a GetEvaluationReasonsUseCase from three untyped providers for a repository, an error
 * interceptor and analytics. The constructor or create stores the providers. get() then pulls one
 * value from each, casts it and passes the results to newInstance, which calls the use case
 * constructor. All three fields are raw Provider, so the compiler accepts them in any order, and
 * only a ClassCastException in get() reveals a swap.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.domain.usecase;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featuresupplyrollcage.domain.repository.SupplyRollCageRepository;

import javax.inject.Provider;

public final class GetEvaluationReasonsUseCase_Factory implements Factory<GetEvaluationReasonsUseCase> {
  private final Provider repositoryProvider;

  private final Provider errorInterceptorProvider;

  private final Provider analyticsProvider;

  public GetEvaluationReasonsUseCase_Factory(Provider repositoryProvider,
      Provider errorInterceptorProvider, Provider analyticsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Each call asks every provider again and returns a new use case. Java evaluates arguments left
   * to right, so if the repository provider throws, the other two are never asked.
   */
  @Override
  public GetEvaluationReasonsUseCase get() {
    return newInstance((SupplyRollCageRepository) repositoryProvider.get(),
        (ErrorInterceptor) errorInterceptorProvider.get(), (Analytics) analyticsProvider.get());
  }

  public static GetEvaluationReasonsUseCase_Factory create(Provider repositoryProvider,
      Provider errorInterceptorProvider, Provider analyticsProvider) {
    return new GetEvaluationReasonsUseCase_Factory(repositoryProvider, errorInterceptorProvider, analyticsProvider);
  }

  public static GetEvaluationReasonsUseCase newInstance(SupplyRollCageRepository repository,
      ErrorInterceptor errorInterceptor, Analytics analytics) {
    return new GetEvaluationReasonsUseCase(repository, errorInterceptor, analytics);
  }
}
