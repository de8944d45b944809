package ru.calvotor.darkstore.featuresupplyrollcage.presentation.viewmodel;

import dagger.internal.Factory;

import ru.calvotor.darkstore.featuresupplyrollcage.domain.datastate.RollCageDataState;

import w3.DateFormatProvider;

/**
 * Pairs one unresolved provider with a data state that is resolved on each get().
 */
public final class RollCageTaskActivityViewModel_Factory implements Factory<RollCageTaskActivityViewModel> {
  private final DateFormatProvider fetchTaskUseCaseProvider;

  private final DateFormatProvider rollCageDataStateProvider;

  public RollCageTaskActivityViewModel_Factory(DateFormatProvider fetchTaskUseCaseProvider,
      DateFormatProvider rollCageDataStateProvider) {
    this.fetchTaskUseCaseProvider = fetchTaskUseCaseProvider;
    this.rollCageDataStateProvider = rollCageDataStateProvider;
  }

  @Override
  public RollCageTaskActivityViewModel get() {
    // rollCageDataStateProvider.get() must yield a RollCageDataState, or the cast throws
    // ClassCastException. Whether successive view models share one state depends on what that
    // provider returns.
    return new RollCageTaskActivityViewModel(fetchTaskUseCaseProvider, (RollCageDataState) rollCageDataStateProvider.get());
  }

  public static RollCageTaskActivityViewModel_Factory create(
      DateFormatProvider fetchTaskUseCaseProvider,
      DateFormatProvider rollCageDataStateProvider) {
    return new RollCageTaskActivityViewModel_Factory(fetchTaskUseCaseProvider, rollCageDataStateProvider);
  }

  public static RollCageTaskActivityViewModel newInstance(DateFormatProvider fetchTaskUseCase,
      RollCageDataState rollCageDataState) {
    return new RollCageTaskActivityViewModel(fetchTaskUseCase, rollCageDataState);
  }
}
