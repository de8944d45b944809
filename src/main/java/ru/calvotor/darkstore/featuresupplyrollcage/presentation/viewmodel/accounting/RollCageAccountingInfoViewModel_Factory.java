package ru.calvotor.darkstore.featuresupplyrollcage.presentation.viewmodel.accounting;

import dagger.internal.Factory;

import w3.a_2;

/**
 * Dagger factory for RollCageAccountingInfoViewModel. Each get() builds a new view model; nothing
 * is cached here.
 */
public final class RollCageAccountingInfoViewModel_Factory implements Factory<RollCageAccountingInfoViewModel> {
  private final a_2 getTaskUseCaseProvider;

  private final a_2 calculateAcceptedAndReturnedProvider;

  public RollCageAccountingInfoViewModel_Factory(
      a_2 getTaskUseCaseProvider,
      a_2 calculateAcceptedAndReturnedProvider) {
    this.getTaskUseCaseProvider = getTaskUseCaseProvider;
    this.calculateAcceptedAndReturnedProvider = calculateAcceptedAndReturnedProvider;
  }

  @Override
  public RollCageAccountingInfoViewModel get() {
    // Passes the a_2 providers themselves, not their get() results, so no dependency is resolved
    // in this factory.
    return newInstance(getTaskUseCaseProvider, calculateAcceptedAndReturnedProvider);
  }

  public static RollCageAccountingInfoViewModel_Factory create(
      a_2 getTaskUseCaseProvider,
      a_2 calculateAcceptedAndReturnedProvider) {
    return new RollCageAccountingInfoViewModel_Factory(getTaskUseCaseProvider, calculateAcceptedAndReturnedProvider);
  }

  public static RollCageAccountingInfoViewModel newInstance(
      a_2 getTaskUseCaseProvider,
      a_2 calculateAcceptedAndReturnedProvider) {
    return new RollCageAccountingInfoViewModel(getTaskUseCaseProvider, calculateAcceptedAndReturnedProvider);
  }
}
