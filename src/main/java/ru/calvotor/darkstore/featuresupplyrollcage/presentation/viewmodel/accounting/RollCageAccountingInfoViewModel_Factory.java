/*
 * Builds a RollCageAccountingInfoViewModel from two stored Provider handles. create wraps them in
 * a factory. get delegates to newInstance, which calls the view model constructor directly, so a
 * caller can build one with or without a factory object.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.presentation.viewmodel.accounting;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RollCageAccountingInfoViewModel_Factory implements Factory<RollCageAccountingInfoViewModel> {
  /**
   * A raw Provider field with no type argument, so the compiler cannot check what each one
   * supplies. Only its position in the constructor call decides the wiring.
   */
  private final Provider getTaskUseCaseProvider;

  private final Provider calculateAcceptedAndReturnedProvider;

  public RollCageAccountingInfoViewModel_Factory(
      Provider getTaskUseCaseProvider,
      Provider calculateAcceptedAndReturnedProvider) {
    this.getTaskUseCaseProvider = getTaskUseCaseProvider;
    this.calculateAcceptedAndReturnedProvider = calculateAcceptedAndReturnedProvider;
  }

  @Override
  public RollCageAccountingInfoViewModel get() {
    // Passes the Provider providers themselves, not their get() results, so no dependency is resolved
    // in this factory.
    return newInstance(getTaskUseCaseProvider, calculateAcceptedAndReturnedProvider);
  }

  public static RollCageAccountingInfoViewModel_Factory create(
      Provider getTaskUseCaseProvider,
      Provider calculateAcceptedAndReturnedProvider) {
    return new RollCageAccountingInfoViewModel_Factory(getTaskUseCaseProvider, calculateAcceptedAndReturnedProvider);
  }

  public static RollCageAccountingInfoViewModel newInstance(
      Provider getTaskUseCaseProvider,
      Provider calculateAcceptedAndReturnedProvider) {
    return new RollCageAccountingInfoViewModel(getTaskUseCaseProvider, calculateAcceptedAndReturnedProvider);
  }
}
