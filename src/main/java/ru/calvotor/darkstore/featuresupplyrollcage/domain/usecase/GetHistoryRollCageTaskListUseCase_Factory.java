package ru.calvotor.darkstore.featuresupplyrollcage.domain.usecase;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.featuresupplyrollcage.domain.repository.SupplyRollCageRepository;

import w3.a_2;

/**
 * Dagger factory for GetHistoryRollCageTaskListUseCase. Both providers share the type a_2, so
 * swapping them in create or the constructor compiles. The swap only fails at the casts in get().
 */
public final class GetHistoryRollCageTaskListUseCase_Factory implements Factory<GetHistoryRollCageTaskListUseCase> {
  private final a_2 rollCageRepositoryProvider;

  private final a_2 analyticsProvider;

  public GetHistoryRollCageTaskListUseCase_Factory(
      a_2 rollCageRepositoryProvider,
      a_2 analyticsProvider) {
    this.rollCageRepositoryProvider = rollCageRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public GetHistoryRollCageTaskListUseCase get() {
    return newInstance((SupplyRollCageRepository) rollCageRepositoryProvider.get(),
        (Analytics) analyticsProvider.get());
  }

  public static GetHistoryRollCageTaskListUseCase_Factory create(
      a_2 rollCageRepositoryProvider,
      a_2 analyticsProvider) {
    return new GetHistoryRollCageTaskListUseCase_Factory(rollCageRepositoryProvider, analyticsProvider);
  }

  /**
   * Direct construction path that skips the providers.
   */
  public static GetHistoryRollCageTaskListUseCase newInstance(
      SupplyRollCageRepository rollCageRepository, Analytics analytics) {
    return new GetHistoryRollCageTaskListUseCase(rollCageRepository, analytics);
  }
}
