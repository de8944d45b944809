/*
 * Hands Dagger a new ParcelPlacementCreateViewModel on each get() call, built from the two
 * use-case providers this factory holds. Both get() and the static newInstance pass the providers
 * on unresolved, so the view model decides when to obtain each use case. create() is the static
 * way to build the factory itself.
 */
package ru.calvotor.darkstore.featureparcelplacement.presentation.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.calvotor.darkstore.featureparcelplacement.domain.usecase.CreateParcelUseCase;
import ru.calvotor.darkstore.featureparcelplacement.domain.usecase.GetTaskParcelPlacementUseCase;

public final class ParcelPlacementCreateViewModel_Factory implements Factory<ParcelPlacementCreateViewModel> {
  private final Provider<GetTaskParcelPlacementUseCase> getTaskUseCaseProvider;

  private final Provider<CreateParcelUseCase> createParcelUseCaseProvider;

  public ParcelPlacementCreateViewModel_Factory(Provider<GetTaskParcelPlacementUseCase> getTaskUseCaseProvider,
      Provider<CreateParcelUseCase> createParcelUseCaseProvider) {
    this.getTaskUseCaseProvider = getTaskUseCaseProvider;
    this.createParcelUseCaseProvider = createParcelUseCaseProvider;
  }

  @Override
  public ParcelPlacementCreateViewModel get() {
    return newInstance(getTaskUseCaseProvider, createParcelUseCaseProvider);
  }

  public static ParcelPlacementCreateViewModel_Factory create(Provider<GetTaskParcelPlacementUseCase> getTaskUseCaseProvider,
      Provider<CreateParcelUseCase> createParcelUseCaseProvider) {
    return new ParcelPlacementCreateViewModel_Factory(getTaskUseCaseProvider, createParcelUseCaseProvider);
  }

  /**
   * Takes providers, not use cases, so a caller outside Dagger must wrap any instance it already
   * has in a Provider.
   */
  public static ParcelPlacementCreateViewModel newInstance(Provider<GetTaskParcelPlacementUseCase> getTaskUseCase,
      Provider<CreateParcelUseCase> createParcelUseCase) {
    return new ParcelPlacementCreateViewModel(getTaskUseCase, createParcelUseCase);
  }
}
