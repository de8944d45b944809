package ru.calvotor.darkstore.featuresupplyrollcage.domain.usecase;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featuresupplyrollcage.domain.repository.SupplyRollCageRepository;

import w3.a_2;

/**
 * Dagger factory for UpsertEvaluationUseCase. Because all providers are a_2, the compiler accepts
 * them in any order. Only the order repository, error interceptor, analytics passes the casts in
 * get().
 */
public final class UpsertEvaluationUseCase_Factory implements Factory<UpsertEvaluationUseCase> {
  private final a_2 repositoryProvider;

  private final a_2 errorInterceptorProvider;

  private final a_2 analyticsProvider;

  public UpsertEvaluationUseCase_Factory(a_2 repositoryProvider,
      a_2 errorInterceptorProvider, a_2 analyticsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public UpsertEvaluationUseCase get() {
    return newInstance((SupplyRollCageRepository) repositoryProvider.get(),
        (ErrorInterceptor) errorInterceptorProvider.get(), (Analytics) analyticsProvider.get());
  }

  public static UpsertEvaluationUseCase_Factory create(a_2 repositoryProvider,
      a_2 errorInterceptorProvider, a_2 analyticsProvider) {
    return new UpsertEvaluationUseCase_Factory(repositoryProvider, errorInterceptorProvider, analyticsProvider);
  }

  public static UpsertEvaluationUseCase newInstance(SupplyRollCageRepository repository,
      ErrorInterceptor errorInterceptor, Analytics analytics) {
    return new UpsertEvaluationUseCase(repository, errorInterceptor, analytics);
  }
}
