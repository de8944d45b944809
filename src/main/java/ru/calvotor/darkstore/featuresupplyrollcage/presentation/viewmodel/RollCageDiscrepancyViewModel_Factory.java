/*
 * Creates RollCageDiscrepancyViewModel instances. The three use-case dependencies are passed on as
 * providers for the view model to resolve later. The RollCageDataState provider is resolved right
 * away inside get. That one provider fills two constructor parameters: the data state in second
 * position and the roll cage state in last position. This is why create and the constructor take
 * four providers while newInstance takes five arguments.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.presentation.viewmodel;

import dagger.internal.Factory;

import ru.calvotor.darkstore.featuresupplyrollcage.domain.datastate.RollCageDataState;

import javax.inject.Provider;

public final class RollCageDiscrepancyViewModel_Factory implements Factory<RollCageDiscrepancyViewModel> {
  private final Provider getTaskUseCaseProvider;

  private final Provider<RollCageDataState> dataStateAndRollCageStateProvider;

  private final Provider commitDiscrepancyUseCaseProvider;

  private final Provider findBarcodeUseCaseProvider;

  public RollCageDiscrepancyViewModel_Factory(Provider getTaskUseCaseProvider,
      Provider<RollCageDataState> dataStateAndRollCageStateProvider,
      Provider commitDiscrepancyUseCaseProvider,
      Provider findBarcodeUseCaseProvider) {
    this.getTaskUseCaseProvider = getTaskUseCaseProvider;
    this.dataStateAndRollCageStateProvider = dataStateAndRollCageStateProvider;
    this.commitDiscrepancyUseCaseProvider = commitDiscrepancyUseCaseProvider;
    this.findBarcodeUseCaseProvider = findBarcodeUseCaseProvider;
  }

  /**
   * Each call builds a new view model and calls dataStateAndRollCageStateProvider.get() twice,
   * once per argument. The two arguments are the same object only if that provider returns the
   * same instance on both calls.
   */
  @Override
  public RollCageDiscrepancyViewModel get() {
    // One binding supplies both the data state and the roll cage state.
    return newInstance(getTaskUseCaseProvider, dataStateAndRollCageStateProvider.get(), commitDiscrepancyUseCaseProvider, findBarcodeUseCaseProvider, dataStateAndRollCageStateProvider.get());
  }

  public static RollCageDiscrepancyViewModel_Factory create(
      Provider getTaskUseCaseProvider,
      Provider<RollCageDataState> dataStateAndRollCageStateProvider,
      Provider commitDiscrepancyUseCaseProvider,
      Provider findBarcodeUseCaseProvider) {
    return new RollCageDiscrepancyViewModel_Factory(getTaskUseCaseProvider, dataStateAndRollCageStateProvider, commitDiscrepancyUseCaseProvider, findBarcodeUseCaseProvider);
  }

  public static RollCageDiscrepancyViewModel newInstance(Provider getTaskUseCaseProvider,
      RollCageDataState dataState, Provider commitDiscrepancyUseCaseProvider,
      Provider findBarcodeUseCaseProvider, RollCageDataState rollCageState) {
    // Argument order matters: dataState goes second and rollCageState last. Both have type
    // RollCageDataState, so swapping them would still compile.
    return new RollCageDiscrepancyViewModel(getTaskUseCaseProvider, dataState, commitDiscrepancyUseCaseProvider, findBarcodeUseCaseProvider, rollCageState);
  }
}
