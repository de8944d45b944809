/*
 * Creates GetRollCageTaskListUseCase objects on demand from two stored providers, one for the roll
 * cage repository and one for analytics. A caller gets the factory through create or the
 * constructor and then calls get(), which resolves both providers and leaves construction to
 * newInstance.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.domain.usecase;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.featuresupplyrollcage.domain.repository.SupplyRollCageRepository;

import javax.inject.Provider;

/**
 * Dagger factory for GetRollCageTaskListUseCase. Argument order must match the casts in get(),
 * because both providers are typed Provider and the compiler cannot tell them apart.
 */
public final class GetRollCageTaskListUseCase_Factory implements Factory<GetRollCageTaskListUseCase> {
  private final Provider rollCageRepositoryProvider;

  private final Provider analyticsProvider;

  public GetRollCageTaskListUseCase_Factory(
      Provider rollCageRepositoryProvider,
      Provider analyticsProvider) {
    this.rollCageRepositoryProvider = rollCageRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Returns a new use case every time. The providers are asked on each call, repository first, so
   * any sharing of instances is decided by the providers, not here.
   */
  @Override
  public GetRollCageTaskListUseCase get() {
    return newInstance((SupplyRollCageRepository) rollCageRepositoryProvider.get(),
        (Analytics) analyticsProvider.get());
  }

  public static GetRollCageTaskListUseCase_Factory create(
      Provider rollCageRepositoryProvider,
      Provider analyticsProvider) {
    return new GetRollCageTaskListUseCase_Factory(rollCageRepositoryProvider, analyticsProvider);
  }

  public static GetRollCageTaskListUseCase newInstance(
      SupplyRollCageRepository rollCageRepository, Analytics analytics) {
    return new GetRollCageTaskListUseCase(rollCageRepository, analytics);
  }
}
