package ru.calvotor.darkstore.featuresupplyrollcage.presentation.viewmodel;

import dagger.internal.Factory;

import ru.calvotor.darkstore.featuresupplyrollcage.domain.datastate.RollCageDataState;

import w3.DateFormatProvider;

/**
 * Builds a RootRollCageTaskInfoViewModel from a root-task provider and a data state.
 */
public final class RootRollCageTaskInfoViewModel_Factory implements Factory<RootRollCageTaskInfoViewModel> {
  private final DateFormatProvider getRootTaskUseCaseProvider;

  private final DateFormatProvider dataStateProvider;

  public RootRollCageTaskInfoViewModel_Factory(
      DateFormatProvider getRootTaskUseCaseProvider,
      DateFormatProvider dataStateProvider) {
    this.getRootTaskUseCaseProvider = getRootTaskUseCaseProvider;
    this.dataStateProvider = dataStateProvider;
  }

  @Override
  public RootRollCageTaskInfoViewModel get() {
    // The root-task provider is passed on unresolved. dataStateProvider is resolved on every
    // get(), and a non-RollCageDataState result throws ClassCastException.
    return new RootRollCageTaskInfoViewModel(getRootTaskUseCaseProvider, (RollCageDataState) dataStateProvider.get());
  }

  public static RootRollCageTaskInfoViewModel_Factory create(
      DateFormatProvider getRootTaskUseCaseProvider,
      DateFormatProvider dataStateProvider) {
    return new RootRollCageTaskInfoViewModel_Factory(getRootTaskUseCaseProvider, dataStateProvider);
  }

  public static RootRollCageTaskInfoViewModel newInstance(
      DateFormatProvider getRootTaskUseCase, RollCageDataState dataState) {
    return new RootRollCageTaskInfoViewModel(getRootTaskUseCase, dataState);
  }
}
