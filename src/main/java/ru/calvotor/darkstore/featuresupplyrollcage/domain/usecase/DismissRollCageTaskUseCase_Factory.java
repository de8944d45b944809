package ru.calvotor.darkstore.featuresupplyrollcage.domain.usecase;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featuresupplyrollcage.domain.repository.SupplyRollCageRepository;

import w3.a_2;

/**
 * Each get() creates a new DismissRollCageTaskUseCase; the repository, error interceptor and
 * analytics are fetched from their holders in that order every time.
 */
public final class DismissRollCageTaskUseCase_Factory implements Factory<DismissRollCageTaskUseCase> {
  private final a_2<SupplyRollCageRepository> repositoryProvider;

  private final a_2<ErrorInterceptor> errorInterceptorProvider;

  private final a_2<Analytics> analyticsProvider;

  public DismissRollCageTaskUseCase_Factory(
      a_2<SupplyRollCageRepository> repositoryProvider,
      a_2<ErrorInterceptor> errorInterceptorProvider, a_2<Analytics> analyticsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public DismissRollCageTaskUseCase get() {
    return newInstance(repositoryProvider.get(), errorInterceptorProvider.get(), analyticsProvider.get());
  }

  public static DismissRollCageTaskUseCase_Factory create(
      a_2<SupplyRollCageRepository> repositoryProvider,
      a_2<ErrorInterceptor> errorInterceptorProvider, a_2<Analytics> analyticsProvider) {
    return new DismissRollCageTaskUseCase_Factory(repositoryProvider, errorInterceptorProvider, analyticsProvider);
  }

  /**
   * The order must match the constructor: repository, then error interceptor, then analytics.
   * Distinct types make a swap a compile error.
   */
  public static DismissRollCageTaskUseCase newInstance(SupplyRollCageRepository repository,
      ErrorInterceptor errorInterceptor, Analytics analytics) {
    return new DismissRollCageTaskUseCase(repository, errorInterceptor, analytics);
  }
}
