package ru.calvotor.darkstore.featuresupplyrollcage.presentation.viewmodel.accounting;

import dagger.internal.Factory;

import w3.a_2;

/**
 * Dagger factory for RollCageAccountingViewModel. Each get() returns a new instance built from the
 * six providers.
 */
public final class RollCageAccountingViewModel_Factory implements Factory<RollCageAccountingViewModel> {
  private final a_2 getTaskUseCaseProvider;

  private final a_2 startTaskUseCaseProvider;

  private final a_2 editTaskUseCaseProvider;

  private final a_2 finishTaskUseCaseProvider;

  private final a_2 calculateAcceptedAndReturnedProvider;

  private final a_2 accountProvider;

  public RollCageAccountingViewModel_Factory(
      a_2 getTaskUseCaseProvider,
      a_2 startTaskUseCaseProvider,
      a_2 editTaskUseCaseProvider,
      a_2 finishTaskUseCaseProvider,
      a_2 calculateAcceptedAndReturnedProvider,
      a_2 accountProvider) {
    this.getTaskUseCaseProvider = getTaskUseCaseProvider;
    this.startTaskUseCaseProvider = startTaskUseCaseProvider;
    this.editTaskUseCaseProvider = editTaskUseCaseProvider;
    this.finishTaskUseCaseProvider = finishTaskUseCaseProvider;
    this.calculateAcceptedAndReturnedProvider = calculateAcceptedAndReturnedProvider;
    this.accountProvider = accountProvider;
  }

  @Override
  public RollCageAccountingViewModel get() {
    // The order must match the constructor's parameter order. All six arguments share the type
    // a_2, so swapping two still compiles and silently wires the wrong dependency.
    return newInstance(getTaskUseCaseProvider, startTaskUseCaseProvider, editTaskUseCaseProvider, finishTaskUseCaseProvider, calculateAcceptedAndReturnedProvider, accountProvider);
  }

  public static RollCageAccountingViewModel_Factory create(
      a_2 getTaskUseCaseProvider,
      a_2 startTaskUseCaseProvider,
      a_2 editTaskUseCaseProvider,
      a_2 finishTaskUseCaseProvider,
      a_2 calculateAcceptedAndReturnedProvider,
      a_2 accountProvider) {
    return new RollCageAccountingViewModel_Factory(getTaskUseCaseProvider, startTaskUseCaseProvider, editTaskUseCaseProvider, finishTaskUseCaseProvider, calculateAcceptedAndReturnedProvider, accountProvider);
  }

  /**
   * Takes the providers unresolved. The view model receives the a_2 objects as they are.
   */
  public static RollCageAccountingViewModel newInstance(
      a_2 getTaskUseCaseProvider,
      a_2 startTaskUseCaseProvider,
      a_2 editTaskUseCaseProvider,
      a_2 finishTaskUseCaseProvider,
      a_2 calculateAcceptedAndReturnedProvider, a_2 accountProvider) {
    return new RollCageAccountingViewModel(getTaskUseCaseProvider, startTaskUseCaseProvider, editTaskUseCaseProvider, finishTaskUseCaseProvider, calculateAcceptedAndReturnedProvider, accountProvider);
  }
}
