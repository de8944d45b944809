package ru.calvotor.darkstore.featuresupplyrollcage.domain.usecase;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.featuresupplyrollcage.domain.repository.SupplyRollCageRepository;

import w3.a_2;

/**
 * Dagger factory for GetRollCageTaskListUseCase. Argument order must match the casts in get(),
 * because both providers are typed a_2 and the compiler cannot tell them apart.
 */
public final class GetRollCageTaskListUseCase_Factory implements Factory<GetRollCageTaskListUseCase> {
  private final a_2 rollCageRepositoryProvider;

  private final a_2 analyticsProvider;

  public GetRollCageTaskListUseCase_Factory(
      a_2 rollCageRepositoryProvider,
      a_2 analyticsProvider) {
    this.rollCageRepositoryProvider = rollCageRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public GetRollCageTaskListUseCase get() {
    return newInstance((SupplyRollCageRepository) rollCageRepositoryProvider.get(),
        (Analytics) analyticsProvider.get());
  }

  public static GetRollCageTaskListUseCase_Factory create(
      a_2 rollCageRepositoryProvider,
      a_2 analyticsProvider) {
    return new GetRollCageTaskListUseCase_Factory(rollCageRepositoryProvider, analyticsProvider);
  }

  public static GetRollCageTaskListUseCase newInstance(
      SupplyRollCageRepository rollCageRepository, Analytics analytics) {
    return new GetRollCageTaskListUseCase(rollCageRepository, analytics);
  }
}
