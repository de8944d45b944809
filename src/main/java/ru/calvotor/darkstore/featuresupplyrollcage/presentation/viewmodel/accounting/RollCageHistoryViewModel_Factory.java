package ru.calvotor.darkstore.featuresupplyrollcage.presentation.viewmodel.accounting;

import dagger.internal.Factory;

import w3.a_2;

/**
 * Dagger factory for RollCageHistoryViewModel. It gives a new instance per get(), built around the
 * unresolved root-task provider.
 */
public final class RollCageHistoryViewModel_Factory implements Factory<RollCageHistoryViewModel> {
  private final a_2 getRootTaskUseCaseProvider;

  public RollCageHistoryViewModel_Factory(
      a_2 getRootTaskUseCaseProvider) {
    this.getRootTaskUseCaseProvider = getRootTaskUseCaseProvider;
  }

  @Override
  public RollCageHistoryViewModel get() {
    return newInstance(getRootTaskUseCaseProvider);
  }

  public static RollCageHistoryViewModel_Factory create(
      a_2 getRootTaskUseCaseProvider) {
    return new RollCageHistoryViewModel_Factory(getRootTaskUseCaseProvider);
  }

  public static RollCageHistoryViewModel newInstance(
      a_2 getRootTaskUseCaseProvider) {
    return new RollCageHistoryViewModel(getRootTaskUseCaseProvider);
  }
}
