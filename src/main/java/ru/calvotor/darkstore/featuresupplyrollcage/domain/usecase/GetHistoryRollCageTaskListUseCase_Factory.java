/*
 * Supplies GetHistoryRollCageTaskListUseCase instances from a repository provider and an analytics
 * provider held in final fields. The path runs through create or the constructor, then get(),
 * which draws one value from each provider and hands them to newInstance.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.domain.usecase;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.featuresupplyrollcage.domain.repository.SupplyRollCageRepository;

import javax.inject.Provider;

/**
 * Dagger factory for GetHistoryRollCageTaskListUseCase. Both providers share the type Provider, so
 * swapping them in create or the constructor compiles. The swap only fails at the casts in get().
 */
public final class GetHistoryRollCageTaskListUseCase_Factory implements Factory<GetHistoryRollCageTaskListUseCase> {
  private final Provider rollCageRepositoryProvider;

  private final Provider analyticsProvider;

  public GetHistoryRollCageTaskListUseCase_Factory(
      Provider rollCageRepositoryProvider,
      Provider analyticsProvider) {
    this.rollCageRepositoryProvider = rollCageRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Nothing is cached. Each call queries both providers and constructs a new use case, repository
   * first and analytics second, because Java evaluates arguments left to right.
   */
  @Override
  public GetHistoryRollCageTaskListUseCase get() {
    return newInstance((SupplyRollCageRepository) rollCageRepositoryProvider.get(),
        (Analytics) analyticsProvider.get());
  }

  public static GetHistoryRollCageTaskListUseCase_Factory create(
      Provider rollCageRepositoryProvider,
      Provider analyticsProvider) {
    return new GetHistoryRollCageTaskListUseCase_Factory(rollCageRepositoryProvider, analyticsProvider);
  }

  /**
   * Lets callers that already hold the two typed dependencies build the use case directly, without
   * the providers or their casts.
   */
  public static GetHistoryRollCageTaskListUseCase newInstance(
      SupplyRollCageRepository rollCageRepository, Analytics analytics) {
    return new GetHistoryRollCageTaskListUseCase(rollCageRepository, analytics);
  }
}
