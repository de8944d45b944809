/*
 * Builds GetTaskSupplyDefectFlowUpdatesUseCase objects from two providers, a
 * SupplyDefectRepository and an Analytics. Unlike the sibling factories, it has no error
 * interceptor. get() forwards one value from each provider to newInstance.
 */
package ru.calvotor.darkstore.featuresupplydefects.domain.usecase;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.featuresupplydefects.domain.repository.SupplyDefectRepository;

import javax.inject.Provider;

public final class GetTaskSupplyDefectFlowUpdatesUseCase_Factory implements Factory<GetTaskSupplyDefectFlowUpdatesUseCase> {
  private final Provider<SupplyDefectRepository> repositoryProvider;

  private final Provider<Analytics> analyticsProvider;

  public GetTaskSupplyDefectFlowUpdatesUseCase_Factory(
      Provider<SupplyDefectRepository> repositoryProvider,
      Provider<Analytics> analyticsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public GetTaskSupplyDefectFlowUpdatesUseCase get() {
    // The repository provider is called before the analytics provider, and every call returns a
    // new use case.
    return newInstance(repositoryProvider.get(), analyticsProvider.get());
  }

  public static GetTaskSupplyDefectFlowUpdatesUseCase_Factory create(
      Provider<SupplyDefectRepository> repositoryProvider,
      Provider<Analytics> analyticsProvider) {
    return new GetTaskSupplyDefectFlowUpdatesUseCase_Factory(repositoryProvider, analyticsProvider);
  }

  /**
   * This is the construction path get() uses. It also works with plain values when no providers
   * are at hand.
   */
  public static GetTaskSupplyDefectFlowUpdatesUseCase newInstance(SupplyDefectRepository repository,
      Analytics analytics) {
    return new GetTaskSupplyDefectFlowUpdatesUseCase(repository, analytics);
  }
}
