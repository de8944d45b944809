/*
 * Builds RollCageTaskActivityViewModel for Dagger from a fetch-task provider, which is passed
 * through unresolved, and a data-state provider that is resolved on each get call and cast to
 * RollCageDataState. create wraps both providers in a factory. newInstance takes an
 * already-resolved data state instead.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.presentation.viewmodel;

import dagger.internal.Factory;

import ru.calvotor.darkstore.featuresupplyrollcage.domain.datastate.RollCageDataState;

import javax.inject.Provider;

public final class RollCageTaskActivityViewModel_Factory implements Factory<RollCageTaskActivityViewModel> {
  private final Provider fetchTaskUseCaseProvider;

  private final Provider rollCageDataStateProvider;

  public RollCageTaskActivityViewModel_Factory(Provider fetchTaskUseCaseProvider,
      Provider rollCageDataStateProvider) {
    this.fetchTaskUseCaseProvider = fetchTaskUseCaseProvider;
    this.rollCageDataStateProvider = rollCageDataStateProvider;
  }

  @Override
  public RollCageTaskActivityViewModel get() {
    // The fetch provider reaches the view model as is, so resolving that use case is left to the
    // view model. Only the data state is obtained here, and it is obtained again on every call.
    return new RollCageTaskActivityViewModel(fetchTaskUseCaseProvider, (RollCageDataState) rollCageDataStateProvider.get());
  }

  public static RollCageTaskActivityViewModel_Factory create(
      Provider fetchTaskUseCaseProvider,
      Provider rollCageDataStateProvider) {
    return new RollCageTaskActivityViewModel_Factory(fetchTaskUseCaseProvider, rollCageDataStateProvider);
  }

  public static RollCageTaskActivityViewModel newInstance(Provider fetchTaskUseCase,
      RollCageDataState rollCageDataState) {
    return new RollCageTaskActivityViewModel(fetchTaskUseCase, rollCageDataState);
  }
}
