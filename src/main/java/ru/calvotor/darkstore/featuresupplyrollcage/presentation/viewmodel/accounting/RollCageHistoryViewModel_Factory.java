/*
 * Builds a RollCageHistoryViewModel by handing its single stored Provider, unresolved, to the view
 * model constructor. get, create and newInstance follow the same pattern as the other view model
 * factories.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.presentation.viewmodel.accounting;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RollCageHistoryViewModel_Factory implements Factory<RollCageHistoryViewModel> {
  private final Provider getRootTaskUseCaseProvider;

  public RollCageHistoryViewModel_Factory(
      Provider getRootTaskUseCaseProvider) {
    this.getRootTaskUseCaseProvider = getRootTaskUseCaseProvider;
  }

  @Override
  public RollCageHistoryViewModel get() {
    // Builds a new view model on each call and never invokes the provider here.
    return newInstance(getRootTaskUseCaseProvider);
  }

  public static RollCageHistoryViewModel_Factory create(
      Provider getRootTaskUseCaseProvider) {
    return new RollCageHistoryViewModel_Factory(getRootTaskUseCaseProvider);
  }

  public static RollCageHistoryViewModel newInstance(
      Provider getRootTaskUseCaseProvider) {
    return new RollCageHistoryViewModel(getRootTaskUseCaseProvider);
  }
}
