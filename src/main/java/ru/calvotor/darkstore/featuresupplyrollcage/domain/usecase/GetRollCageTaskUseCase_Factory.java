package ru.calvotor.darkstore.featuresupplyrollcage.domain.usecase;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.featuresupplyrollcage.domain.repository.SupplyRollCageRepository;

import w3.a_2;

/**
 * Dagger factory for GetRollCageTaskUseCase. Unlike the start and finish factories, it takes no
 * error interceptor. The two a_2 arguments are distinguished only by position.
 */
public final class GetRollCageTaskUseCase_Factory implements Factory<GetRollCageTaskUseCase> {
  private final a_2 repositoryProvider;

  private final a_2 analyticsProvider;

  public GetRollCageTaskUseCase_Factory(a_2 repositoryProvider,
      a_2 analyticsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public GetRollCageTaskUseCase get() {
    return newInstance((SupplyRollCageRepository) repositoryProvider.get(),
        (Analytics) analyticsProvider.get());
  }

  public static GetRollCageTaskUseCase_Factory create(
      a_2 repositoryProvider,
      a_2 analyticsProvider) {
    return new GetRollCageTaskUseCase_Factory(repositoryProvider, analyticsProvider);
  }

  public static GetRollCageTaskUseCase newInstance(SupplyRollCageRepository repository,
      Analytics analytics) {
    return new GetRollCageTaskUseCase(repository, analytics);
  }
}
