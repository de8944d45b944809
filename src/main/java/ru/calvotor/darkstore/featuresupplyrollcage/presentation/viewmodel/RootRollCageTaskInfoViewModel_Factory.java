/*
 * Builds RootRollCageTaskInfoViewModel for Dagger from a root-task provider, which is forwarded
 * unresolved, and a data-state provider that get resolves and casts to RollCageDataState on each
 * call. create wraps the two providers in a factory. newInstance builds the view model from a data
 * state the caller already has.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.presentation.viewmodel;

import dagger.internal.Factory;

import ru.calvotor.darkstore.featuresupplyrollcage.domain.datastate.RollCageDataState;

import javax.inject.Provider;

public final class RootRollCageTaskInfoViewModel_Factory implements Factory<RootRollCageTaskInfoViewModel> {
  private final Provider getRootTaskUseCaseProvider;

  private final Provider dataStateProvider;

  public RootRollCageTaskInfoViewModel_Factory(
      Provider getRootTaskUseCaseProvider,
      Provider dataStateProvider) {
    this.getRootTaskUseCaseProvider = getRootTaskUseCaseProvider;
    this.dataStateProvider = dataStateProvider;
  }

  @Override
  public RootRollCageTaskInfoViewModel get() {
    // Every get call creates a separate view model, and each one receives whatever
    // RollCageDataState the provider returns at that moment.
    return new RootRollCageTaskInfoViewModel(getRootTaskUseCaseProvider, (RollCageDataState) dataStateProvider.get());
  }

  public static RootRollCageTaskInfoViewModel_Factory create(
      Provider getRootTaskUseCaseProvider,
      Provider dataStateProvider) {
    return new RootRollCageTaskInfoViewModel_Factory(getRootTaskUseCaseProvider, dataStateProvider);
  }

  public static RootRollCageTaskInfoViewModel newInstance(
      Provider getRootTaskUseCase, RollCageDataState dataState) {
    return new RootRollCageTaskInfoViewModel(getRootTaskUseCase, dataState);
  }
}
