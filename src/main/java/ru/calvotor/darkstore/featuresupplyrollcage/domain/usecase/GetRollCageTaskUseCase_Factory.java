/*
 * Produces GetRollCageTaskUseCase instances from a repository provider and an analytics provider.
 * create only forwards to the constructor. get() reads both providers and passes the cast values
 * to newInstance, which holds the only call to the use case constructor.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.domain.usecase;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.featuresupplyrollcage.domain.repository.SupplyRollCageRepository;

import javax.inject.Provider;

/**
 * Dagger factory for GetRollCageTaskUseCase. Unlike the start and finish factories, it takes no
 * error interceptor. The two Provider arguments are distinguished only by position.
 */
public final class GetRollCageTaskUseCase_Factory implements Factory<GetRollCageTaskUseCase> {
  private final Provider repositoryProvider;

  private final Provider analyticsProvider;

  public GetRollCageTaskUseCase_Factory(Provider repositoryProvider,
      Provider analyticsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Each call reads both providers again and builds a separate use case. If either provider
   * throws, or returns an object of the wrong type, no use case is created.
   */
  @Override
  public GetRollCageTaskUseCase get() {
    return newInstance((SupplyRollCageRepository) repositoryProvider.get(),
        (Analytics) analyticsProvider.get());
  }

  public static GetRollCageTaskUseCase_Factory create(
      Provider repositoryProvider,
      Provider analyticsProvider) {
    return new GetRollCageTaskUseCase_Factory(repositoryProvider, analyticsProvider);
  }

  public static GetRollCageTaskUseCase newInstance(SupplyRollCageRepository repository,
      Analytics analytics) {
    return new GetRollCageTaskUseCase(repository, analytics);
  }
}
