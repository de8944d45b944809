/*
 * Supplies GetTaskParcelPlacementUseCase objects, which need only a repository and analytics;
 * unlike the other use case factories in this package, it injects no error interceptor. Each get()
 * resolves both providers and passes the values to newInstance().
 */
package ru.calvotor.darkstore.featureparcelplacement.domain.usecase;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.featureparcelplacement.domain.repository.ParcelPlacementRepository;

import javax.inject.Provider;

public final class GetTaskParcelPlacementUseCase_Factory implements Factory<GetTaskParcelPlacementUseCase> {
  private final Provider<ParcelPlacementRepository> repositoryProvider;

  private final Provider<Analytics> analyticsProvider;

  public GetTaskParcelPlacementUseCase_Factory(
      Provider<ParcelPlacementRepository> repositoryProvider,
      Provider<Analytics> analyticsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public GetTaskParcelPlacementUseCase get() {
    // The repository provider is called before the analytics provider, and each call yields a new
    // use case.
    return newInstance(repositoryProvider.get(), analyticsProvider.get());
  }

  public static GetTaskParcelPlacementUseCase_Factory create(
      Provider<ParcelPlacementRepository> repositoryProvider,
      Provider<Analytics> analyticsProvider) {
    return new GetTaskParcelPlacementUseCase_Factory(repositoryProvider, analyticsProvider);
  }

  /**
   * The arguments follow the use case constructor: repository first, analytics second.
   */
  public static GetTaskParcelPlacementUseCase newInstance(ParcelPlacementRepository repository,
      Analytics analytics) {
    return new GetTaskParcelPlacementUseCase(repository, analytics);
  }
}
