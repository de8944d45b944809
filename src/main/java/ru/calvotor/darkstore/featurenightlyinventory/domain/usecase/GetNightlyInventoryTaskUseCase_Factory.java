/*
 * Supplies Dagger with GetNightlyInventoryTaskUseCase objects built from a
 * NightlyInventoryRepository and an Analytics provider. Each get resolves both, repository first,
 * and calls newInstance, so every call yields a new use case. create only wraps the constructor
 * and resolves nothing.
 */
package ru.calvotor.darkstore.featurenightlyinventory.domain.usecase;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.featurenightlyinventory.domain.repository.NightlyInventoryRepository;

import javax.inject.Provider;

public final class GetNightlyInventoryTaskUseCase_Factory implements Factory<GetNightlyInventoryTaskUseCase> {
  private final Provider repositoryProvider;

  private final Provider analyticsProvider;

  public GetNightlyInventoryTaskUseCase_Factory(Provider repositoryProvider,
      Provider analyticsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public GetNightlyInventoryTaskUseCase get() {
    return newInstance((NightlyInventoryRepository) repositoryProvider.get(), (Analytics) analyticsProvider.get());
  }

  public static GetNightlyInventoryTaskUseCase_Factory create(
      Provider repositoryProvider, Provider analyticsProvider) {
    return new GetNightlyInventoryTaskUseCase_Factory(repositoryProvider, analyticsProvider);
  }

  /**
   * Parameter order is repository then analytics, the same order get resolves them in.
   */
  public static GetNightlyInventoryTaskUseCase newInstance(NightlyInventoryRepository repository,
      Analytics analytics) {
    return new GetNightlyInventoryTaskUseCase(repository, analytics);
  }
}
