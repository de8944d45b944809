package ru.calvotor.darkstore.featuresupplyrollcage.domain.usecase;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featuresupplyrollcage.domain.repository.SupplyRollCageRepository;

import w3.a_2;

/**
 * Dagger factory for FinishRollCageTaskUseCase. All three providers have the same type a_2, so the
 * compiler cannot catch arguments passed in the wrong order. A swap shows up only when a cast in
 * get() throws ClassCastException.
 */
public final class FinishRollCageTaskUseCase_Factory implements Factory<FinishRollCageTaskUseCase> {
  private final a_2 repositoryProvider;

  private final a_2 errorInterceptorProvider;

  private final a_2 analyticsProvider;

  public FinishRollCageTaskUseCase_Factory(a_2 repositoryProvider,
      a_2 errorInterceptorProvider, a_2 analyticsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public FinishRollCageTaskUseCase get() {
    return newInstance((SupplyRollCageRepository) repositoryProvider.get(),
        (ErrorInterceptor) errorInterceptorProvider.get(), (Analytics) analyticsProvider.get());
  }

  public static FinishRollCageTaskUseCase_Factory create(a_2 repositoryProvider,
      a_2 errorInterceptorProvider, a_2 analyticsProvider) {
    return new FinishRollCageTaskUseCase_Factory(repositoryProvider, errorInterceptorProvider, analyticsProvider);
  }

  /**
   * Builds the use case directly from dependencies the caller already holds, without any provider.
   */
  public static FinishRollCageTaskUseCase newInstance(SupplyRollCageRepository repository,
      ErrorInterceptor errorInterceptor, Analytics analytics) {
    return new FinishRollCageTaskUseCase(repository, errorInterceptor, analytics);
  }
}
